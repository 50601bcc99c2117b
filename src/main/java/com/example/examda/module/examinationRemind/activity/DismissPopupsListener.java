/*
 * Closes whichever of the add-exam screen's two popups is open, checking isShowing first so that a
 * tap with both closed changes nothing.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

/**
 * popupWindow按钮 处理
 *
 */
class DismissPopupsListener implements View.OnClickListener {
	final ER02_AddExamination activity;
	DismissPopupsListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}
	public void onClick(View arg0) {
		if (activity.timeTypePopup.isShowing()) {
			activity.timeTypePopup.dismiss();
		}
		if (activity.yearPopup.isShowing()) {
			activity.yearPopup.dismiss();
		}
	}
}
