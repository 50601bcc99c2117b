/*
 * Starts a load through the add-exam screen's loader with argument 1 and its shared load listener,
 * then makes the reload button unclickable so that further taps do nothing.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;

/**
 * 重新加载数据
 *
 */
class RefreshClickListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	RefreshClickListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}

	public void onClick(View arg0) {
		activity.loader.load(1, activity.loadListener);
		activity.findViewById(R.id.bt_reload).setClickable(false);
	}
}
