/*
 * Caches the widgets of one subject group row. They are looked up once by id at inflation and
 * stored as the row's tag, so VipSubjectAdapter.getGroupView can refill recycled rows without
 * repeating the lookups.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder {

	final VipSubjectAdapter adapter;

	public TextView titleView;
	public TextView countView;
	public TextView percentView;
	/**
	 * Shows the up or down arrow for the expanded state and doubles as a tap target for toggling.
	 */
	public ImageView iconView;
	ProgressBar progressBar;
	TextView statusView;
	/**
	 * Hidden when payStatus is 1 and always on the first group.
	 */
	ImageView arrowView;
	/**
	 * infoView, dividerView and badgeView are shown together, and only for an expanded group whose
	 * forecast score and ratio are both above zero.
	 */
	View infoView;
	View dividerView;
	/**
	 * Visible only on group 0, and only for users whose VIP status is 0.
	 */
	View freeTagView;
	View badgeView;
	View actionView;
	/**
	 * Tapping this area opens the forecast page through ForecastClickListener.
	 */
	View moreView;

	public GroupViewHolder(VipSubjectAdapter adapter, View view) {
		this.adapter = adapter;
		iconView = (ImageView) view.findViewById(R.id.exam_point_group_icon);
		titleView = (TextView) view.findViewById(R.id.exam_point_group_title);
		countView = (TextView) view.findViewById(R.id.exam_point_group_count);
		percentView = (TextView) view.findViewById(R.id.exam_point_group_percent);
		progressBar = (ProgressBar) view.findViewById(R.id.exam_point_group_progress);
		statusView = (TextView) view.findViewById(R.id.exam_point_group_forecast_status);
		arrowView = (ImageView) view.findViewById(R.id.exam_point_group_arrow);
		infoView = view.findViewById(R.id.exam_point_group_content_info);
		dividerView = view.findViewById(R.id.exam_point_group_content_divider);
		freeTagView = view.findViewById(R.id.exam_point_group_free_tag);
		badgeView = view.findViewById(R.id.exam_point_group_forecast_flag);
		actionView = view.findViewById(R.id.exam_point_group_action);
		moreView = view.findViewById(R.id.exam_point_group_content_more);
	}
}
