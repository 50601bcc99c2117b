/*
 * Shows the year popup at the bottom of the screen with detailView as its content and dims the
 * window to alpha 0.5. ResetWindowAlphaListener restores full opacity when the popup is dismissed.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.examda.R;

/**
 * 添加年份选择弹出框 监听
 *
 */
class ShowFlipperPopupListener implements View.OnClickListener {
	final ER02_AddExamination activity;
	ShowFlipperPopupListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}
	public void onClick(View arg0) {
		// 重置flipper
		activity.popupFlipper.removeAllViews();
		// popupFlipper is shared with the time-type popup, so its children are removed first;
		// adding a view that still has a parent would throw.
		activity.popupFlipper.addView(activity.detailView);
		// 重置popup
		activity.yearPopup.setContentView(activity.popupFlipper);
		// 设置动画效果
		activity.yearPopup.setAnimationStyle(R.style.popup);
		// 设置触屏
		activity.yearPopup.setOutsideTouchable(true);
		// 使窗口变暗
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.5F;
		activity.getWindow().setAttributes(lp);
		// 设置窗口的正常
		activity.yearPopup.setOnDismissListener(new ResetWindowAlphaListener(this));
		activity.yearPopup.showAtLocation(activity.detailView, Gravity.BOTTOM, 0, 0);
		activity.yearPopup.update();
		activity.popupFlipper.startFlipping();
	}
}
