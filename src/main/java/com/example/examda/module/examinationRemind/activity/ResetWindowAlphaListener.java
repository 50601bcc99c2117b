/*
 * Sets the window alpha back to 1.0 when the year popup is dismissed, reversing the 0.5 dimming
 * that ShowFlipperPopupListener applies. Without it the screen would stay dimmed after the popup
 * closes.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 关闭弹框,将窗口透明度重置
 *
 */
class ResetWindowAlphaListener implements PopupWindow.OnDismissListener {
	final ShowFlipperPopupListener parent;
	ResetWindowAlphaListener(ShowFlipperPopupListener showflipperpopuplistener) {
		super();
		parent = showflipperpopuplistener;
	}
	public void onDismiss() {
		// 重置窗口的正常
		WindowManager.LayoutParams lp = parent.activity.getWindow().getAttributes();
		lp.alpha = 1.0F;
		parent.activity.getWindow().setAttributes(lp);
	}
}
