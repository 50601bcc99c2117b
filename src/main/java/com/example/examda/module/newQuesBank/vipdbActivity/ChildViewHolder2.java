/*
 * Caches the widgets of one product row, found by id once when the row is inflated. It is stored
 * as the view's tag so GroupedQuesAdapter can rebind recycled rows without repeated lookups.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 子列表项的ViewHolder
 */
class ChildViewHolder2 {
	/**
	 * The adapter shows freeMark and buyArea alternately by the product's isPackage value: 1 shows
	 * the mark and 0 shows the buy area.
	 */
	public View freeMark;
	View buyArea;
	Button detailButton;
	TextView titleText;
	TextView priceText;
	TextView originalPriceText;
	TextView discountText;
	CheckBox selectBox;
	TextView subtitleText;
	View divider;
	
	final GroupedQuesAdapter adapter;
	
	public ChildViewHolder2(GroupedQuesAdapter adapter2, View view) {
		adapter = adapter2;
		freeMark = view.findViewById(R.id.zo_row_free_mark);
		buyArea = view.findViewById(R.id.zo_row_buy_area);
		detailButton = (Button)view.findViewById(R.id.zo_row_detail);
		titleText = (TextView)view.findViewById(R.id.zo_item_title_text);
		priceText = (TextView)view.findViewById(R.id.zo_row_price_text);
		originalPriceText = (TextView)view.findViewById(R.id.zo_row_original_price_text);
		selectBox = (CheckBox)view.findViewById(R.id.zo_row_select_box);
		discountText = (TextView)view.findViewById(R.id.zo_row_discount_text);
		subtitleText = (TextView)view.findViewById(R.id.zo_row_subtitle_text);
		divider = view.findViewById(R.id.zo_item_divider);
	}
}
