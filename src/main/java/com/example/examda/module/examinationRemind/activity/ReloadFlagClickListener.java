/*
 * Sets checkSupplement before calling the loader, so the flag is already true when the load
 * starts.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

/**
 * 强制刷新
 *
 */
class ReloadFlagClickListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	ReloadFlagClickListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}

	public void onClick(View arg0) {
		// 当刷新的时候设置是强制刷新
		activity.checkSupplement = true;
		activity.loader.load(1, activity.loadListener);
	}
}
