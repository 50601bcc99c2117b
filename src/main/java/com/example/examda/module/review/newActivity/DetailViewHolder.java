/*
 * Holds the child views of one detail row, looked up once from the inflated row so an adapter can
 * reuse them without repeated lookups. All lookups run in the constructor, so the row passed in
 * must come from a layout containing these ids. findViewById returns null for an absent id, and
 * the casts assume each id names the expected widget type.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class DetailViewHolder
{
	public View container;
	public ImageView iconView;
	public ImageView arrowView;
	public TextView titleView;
	public TextView subtitleView;
	public ProgressBar progressBar;
	public View leftPanel;
	public View divider;

	/**
	 * Owning adapter, kept so the holder stays tied to the adapter that created it.
	 */
	final CourseGroupAdapter parent;

	public DetailViewHolder(CourseGroupAdapter parent, View view)
	{
		this.parent = parent;
		// 整个行
		container = view.findViewById(R.id.ll_nr11_item);
		// 左缩略图
		iconView = (ImageView) view.findViewById(R.id.iv_nr11_item_image);
		// 左内部大箭头
		arrowView = (ImageView) view.findViewById(R.id.iv_nr11_item_arrow);
		// 标题view
		titleView = (TextView) view.findViewById(R.id.tv_nr11_item_title);
		// 标题说明显示view
		subtitleView = (TextView) view.findViewById(R.id.tv_nr11_sub_title);
		// 进度条
		progressBar = (ProgressBar) view.findViewById(R.id.pb_nr11_study_plan);
		// 左面板
		leftPanel = view.findViewById(R.id.rl_nr11_left_view);
		// 下面黑线
		divider = view.findViewById(R.id.v_nr11_divider);
	}
}
