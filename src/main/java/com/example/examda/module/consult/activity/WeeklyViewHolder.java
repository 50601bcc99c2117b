/*
 * Row cache for WeeklyAdapter. The constructor looks up the item container, pager header, pager,
 * dots, title, date and divider views once per inflated row. Each holder also creates its own
 * ConsultHelper, which WeeklyAdapter uses to set up the pager with that week's picture items.
 * Because the holder stays attached as the view tag, a recycled row reuses both its views and its
 * helper.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.module.consult.utils.ConsultHelper;
import com.example.examda.view.owmDefile.HotViewPager;

public class WeeklyViewHolder {
	public LinearLayout itemContainer;
	public RelativeLayout headerLayout;
	public HotViewPager pager;
	public LinearLayout dotsLayout;
	public TextView titleText;
	public TextView dateText;
	public View divider;
	public ConsultHelper pageHelper;
	final WeeklyAdapter adapter;

	public WeeklyViewHolder(WeeklyAdapter weeklyAdapter, View view) {
		this.adapter = weeklyAdapter;
		this.itemContainer = (LinearLayout)view.findViewById(2131362107);
		this.headerLayout = (RelativeLayout)view.findViewById(2131361995);
		this.pager = (HotViewPager)view.findViewById(2131361996);
		this.dotsLayout = (LinearLayout)view.findViewById(2131361998);
		this.titleText = (TextView)view.findViewById(2131361997);
		this.dateText = (TextView)view.findViewById(2131362105);
		this.divider = view.findViewById(2131362106);
		this.pageHelper = new ConsultHelper();
	}
}
