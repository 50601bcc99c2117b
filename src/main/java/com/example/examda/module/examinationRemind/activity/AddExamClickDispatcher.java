package com.example.examda.module.examinationRemind.activity;

import android.view.View;

// 对于popwindow的点击监听器 都是重写了onClick 方法，在其中通过判断是在哪个点 而决定如何操作
// 统一类
class AddExamClickDispatcher implements android.view.View.OnClickListener {

	final ER02_AddExamination activity;

	AddExamClickDispatcher(ER02_AddExamination addExamination) {
		activity = addExamination;
	}

	/**
	 * One listener serves both popups; views are matched by identity against the activity's
	 * fields.
	 */
	public void onClick(View v) {
		if (v == activity.timeTypeOption1) {
			activity.selectTimeType(1);
		} else if (v == activity.timeTypeOption2) {
			activity.selectTimeType(2);
		} else if (v == activity.timeTypeOption3) {
			activity.selectTimeType(3);
		} else if (v == activity.timeTypeConfirmButton) {
			// Confirm copies the chosen value into the visible field and then closes the popup.
			activity.examTimeTypeText.setText(activity.examTimeType);
			activity.timeTypePopup.dismiss();
		} else if (v == activity.yearOption1) {
			activity.selectYear(1);
		} else if (v == activity.yearOption2) {
			activity.selectYear(2);
		} else if (v == activity.yearOption3) {
			activity.selectYear(3);
		} else if (v == activity.yearConfirmButton) {
			activity.examYearText.setText(activity.examYear);
			activity.yearPopup.dismiss();
		} else if (v != activity.passThroughView) {
			if (v == activity.timeTypeCancelButton) {
				activity.timeTypePopup.dismiss();
			} else if (v == activity.yearCancelButton) {
				activity.yearPopup.dismiss();
			}
		}
	}
}
