/*
 * Shows the time-type popup with pickerView inside the shared popupFlipper, dims the window to
 * alpha 0.5 and registers ResetPickerAlphaListener to restore it on dismiss.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.examda.R;

/**
 * 添加弹出时间 监听
 *
 */
class ShowPickerPopupListener implements View.OnClickListener {
	final ER02_AddExamination activity;
	ShowPickerPopupListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}
	public void onClick(View arg0) {
		// 重置flipper
		activity.popupFlipper.removeAllViews();
		// Clearing the flipper first detaches whatever view the year popup placed there, so
		// pickerView can be added without a parent conflict.
		activity.popupFlipper.addView(activity.pickerView);
		// 重置popup
		activity.timeTypePopup.setContentView(activity.popupFlipper);
		// 设置动画效果
		activity.timeTypePopup.setAnimationStyle(R.style.popup);
		// 设置触屏
		activity.timeTypePopup.setOutsideTouchable(true);
		activity.timeTypePopup.showAtLocation(activity.pickerView, Gravity.BOTTOM, 0, 0);
		// 使窗口变暗
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.5F;
		activity.getWindow().setAttributes(lp);
		// 设置窗口的正常
		activity.timeTypePopup.setOnDismissListener(new ResetPickerAlphaListener(this));
		activity.timeTypePopup.update();
		activity.popupFlipper.startFlipping();
	}
}
