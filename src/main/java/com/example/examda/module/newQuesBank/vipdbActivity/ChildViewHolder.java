/*
 * Caches the widgets of one child row in the subject list. They are found once by id when the row
 * is inflated and kept as the row's tag, so VipSubjectAdapter can refill a recycled row without
 * looking them up again.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder {

	final VipSubjectAdapter adapter;

	TextView titleView;
	TextView countView;
	TextView percentView;
	ProgressBar progressBar;
	TextView hintView;
	/**
	 * Only actionView receives a listener (ChildClickListener). The other fields are only filled
	 * with text, progress or visibility.
	 */
	View actionView;
	/**
	 * Shown only for VIP users whose point has a positive forecast ratio and score.
	 */
	View vipTagView;
	View dividerView;

	public ChildViewHolder(VipSubjectAdapter adapter, View view) {
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.exam_point_child_title);
		countView = (TextView) view.findViewById(R.id.exam_point_child_count);
		percentView = (TextView) view.findViewById(R.id.exam_point_child_percent);
		hintView = (TextView) view.findViewById(R.id.exam_point_child_hint);
		progressBar = (ProgressBar) view.findViewById(R.id.exam_point_child_progressbar);
		actionView = view.findViewById(R.id.exam_point_child_action);
		vipTagView = view.findViewById(R.id.exam_point_child_vip_category);
		dividerView = view.findViewById(R.id.exam_point_item_divider);
	}
}
