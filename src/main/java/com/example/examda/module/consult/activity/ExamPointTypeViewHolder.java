/*
 * Looks up a type row's icon and name views once, and puts the row's container view on a software
 * layer.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ExamPointTypeViewHolder {

	final ExamPointTypeAdapter owner;

	public ImageView iconView;
	public TextView nameView;

	/**
	 * The view passed in must be an inflated c24_exampoint_type_download_item row containing all
	 * three ids.
	 */
	public ExamPointTypeViewHolder(ExamPointTypeAdapter owner, View view) {
		this.owner = owner;
		iconView = (ImageView) view.findViewById(R.id.c24_exampoint_type_download_icon);
		nameView = (TextView) view.findViewById(R.id.c24_exampoint_type_download_text);
		// 禁用硬件加速
		view.findViewById(R.id.c24_exampoint_type_download_view).setLayerType(
				View.LAYER_TYPE_SOFTWARE, null);
	}
}
