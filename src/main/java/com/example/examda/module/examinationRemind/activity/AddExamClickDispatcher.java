/*
 * Routes clicks from the add-exam screen's two popups by comparing the clicked view by identity
 * with the activity's fields. Level choices and their confirm button belong to timeTypePopup, and
 * exam-type choices and their confirm button belong to yearPopup. Each confirm button copies the
 * chosen value into its label before closing its popup, and a view that matches no field does
 * nothing.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

// 对于popwindow的点击监听器 都是重写了onClick 方法，在其中通过判断是在哪个点 而决定如何操作
// 统一类
class AddExamClickDispatcher implements android.view.View.OnClickListener {

	final ER02_AddExamination activity;

	AddExamClickDispatcher(ER02_AddExamination addExamination) {
		activity = addExamination;
	}

	public void onClick(View v) {
		if (v == activity.levelOneView) {
			ER02_AddExamination.callSelectLevel(activity, 1);
		} else if (v == activity.levelTwoView) {
			ER02_AddExamination.callSelectLevel(activity, 2);
		} else if (v == activity.levelThreeView) {
			ER02_AddExamination.callSelectLevel(activity, 3);
		} else if (v == activity.confirmButton) {
			activity.levelView.setText(activity.examLevel);
			activity.timeTypePopup.dismiss();
		} else if (v == activity.typeOneView) {
			activity.selectType(1);
		} else if (v == activity.typeTwoView) {
			activity.selectType(2);
		} else if (v == activity.typeThreeView) {
			activity.selectType(3);
		} else if (v == activity.yearConfirmButton) {
			activity.typeLabel.setText(activity.examTypeName);
			activity.yearPopup.dismiss();
		} else if (v != activity.thirdView) {
			if (v == activity.timeTypeCancelButton) {
				activity.timeTypePopup.dismiss();
			} else if (v == activity.cancelButton) {
				activity.yearPopup.dismiss();
			}
		}
	}
}
