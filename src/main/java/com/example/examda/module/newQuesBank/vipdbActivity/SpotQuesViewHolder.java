/*
 * Caches the six views of a layout_list_vipexer_child row, so SpotQuesAdapter and PointQuesAdapter
 * can rebind recycled rows without looking them up again. The views are found once in the
 * constructor, and each adapter then sets their text, visibility and listeners for every row.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class SpotQuesViewHolder {
	final VA05_VipSpotQuesActivity activity;

	/**
	 * 重做
	 */
	Button redoButton;

	/**
	 * 解析
	 */
	Button analyzeButton;

	/**
	 * 标题
	 */
	TextView titleText;

	/**
	 * 进度
	 */
	TextView progressText;

	/**
	 * 成绩
	 */
	TextView scoreText;
	
	/**
	 * 图标
	 */
	ImageView iconView;

	public SpotQuesViewHolder(VA05_VipSpotQuesActivity activity, View convertView) {
		this.activity = activity;
		redoButton = (Button) convertView.findViewById(R.id.btn_redo);
		analyzeButton = (Button) convertView.findViewById(R.id.btn_analysis);
		titleText = (TextView) convertView
				.findViewById(R.id.tv_spot_title);
		progressText = (TextView) convertView
				.findViewById(R.id.tv_spot_progress);
		scoreText = (TextView) convertView
				.findViewById(R.id.tv_spot_score);
		iconView = (ImageView) convertView
				.findViewById(R.id.iv_spot_icon);
	}
}
