/*
 * Holds the widgets of one group header row, found once by id at inflation and kept as the view's
 * tag so GroupedQuesAdapter can reuse recycled headers.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 分组项的ViewHolder。
 */
class GroupViewHolder2 {
	public TextView titleText;
	View container;
	ImageView arrowImage;
	View divider;
	
	final GroupedQuesAdapter adapter;
	
	public GroupViewHolder2(GroupedQuesAdapter adapter2,View view) {
		adapter = adapter2;
		container = view.findViewById(R.id.zo_row_zo_container);
		titleText = ((TextView) view.findViewById(R.id.zo_row_title_text));
		arrowImage = ((ImageView) view.findViewById(R.id.zo_row_arrow_image));
		divider = view.findViewById(R.id.zo_row_divider);
	}
}
