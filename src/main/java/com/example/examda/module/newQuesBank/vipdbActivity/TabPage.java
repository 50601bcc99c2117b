/*
 * One tab of VA03_TabSubjectListActivity. It inflates its header view with title, indicator and
 * divider, holds the page view the pager shows for it, and switches colours when highlighted.
 * Index 0 to 3 picks the title text; index 3 hides the divider and index 0 adds an icon before the
 * title.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 选项卡项。
 */
class TabPage {
	private TextView titleText;
	private View divider;
	private View indicator;
	private int pageIndex;
	private View rootView;
	private ViewGroup page;
	
	final VA03_TabSubjectListActivity activity;

	public TabPage(VA03_TabSubjectListActivity tab, int i) {
		activity = tab;
		// 视图
		rootView = activity.getLayoutInflater().inflate(
				R.layout.layout_vipdb_tab, null);
		// -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height; TabHeaderHandler may later
		// replace the width.
		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				new ViewGroup.LayoutParams(-2, -1)));
		// 标题及选中指示线
		titleText = (TextView) rootView.findViewById(R.id.zv_tab_title_text);
		indicator = rootView.findViewById(R.id.zv_tab_indicator);
		divider = rootView.findViewById(R.id.zv_tab_divider);
		// 其它
		setPageIndex(i);
		switch (i) {
		case 0:
			titleText.setText("\b" + tab.getString(R.string.subject));
			break;

		case 1:
			titleText.setText(tab.getString(R.string.qdb_speed));
			break;

		case 2:
			titleText.setText(tab.getString(R.string.paper));
			break;

		case 3:
			titleText.setText(tab.getString(R.string.vip));
			break;
		}
		// 只有最后一项不显示分隔线
		if (i == 3) {
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}
		if (i == 0) {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.home_vipquick_icon);
			// Scales the icon to the tab title height while keeping its aspect ratio; a 40x20
			// image with a 30-pixel height gives 60x30. The bounds must be set because
			// setCompoundDrawables draws with the drawable's existing bounds.
			drawable.setBounds(0, 0, (int)((double)TabPage.this.activity.getResources().getDimension(R.dimen.vipdb_tab_title_height)*drawable.getIntrinsicWidth()/drawable.getIntrinsicHeight()), (int)TabPage.this.activity.getResources().getDimension(R.dimen.vipdb_tab_title_height));
			titleText.setCompoundDrawables(drawable, null, null, null);
		} else
			titleText.setCompoundDrawables(null, null, null, null);
		// 初始未选中
		setHighlighted(false);
	}

	// 视图
	public View getView() {
		return rootView;
	}

	// 页面视图
	public ViewGroup getPage() {
		return page;
	}

	public void setPage(ViewGroup page) {
		this.page = page;
		// The page fills the pager in both directions; a null page throws here.
		this.page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
	}

	// 索引
	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	// 高亮显示
	public void setHighlighted(boolean highlighted) {
		// The null checks let this run even if the layout lacks these views. Highlighted tabs
		// colour both the title and the indicator; others get a second title colour and a fully
		// transparent indicator.
		if (titleText != null) {
			if (highlighted) {
				titleText.setTextColor(Color.parseColor("#e13b29"));
				if (indicator != null) {
					indicator.setBackgroundColor(Color.parseColor("#e13b29"));
				}
			} else {
				titleText.setTextColor(Color.parseColor("#333333"));
				if (indicator != null) {
					indicator.setBackgroundColor(Color.parseColor("#00000000"));
				}
			}
		}
	}
}
