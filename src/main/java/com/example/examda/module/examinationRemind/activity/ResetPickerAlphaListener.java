/*
 * Restores full window opacity when the time-type popup closes, undoing the 0.5 dimming that
 * ShowPickerPopupListener applies when it shows that popup.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ResetPickerAlphaListener implements PopupWindow.OnDismissListener {
	final ShowPickerPopupListener parent;
	ResetPickerAlphaListener(ShowPickerPopupListener showpickerpopuplistener) {
		super();
		parent = showpickerpopuplistener;
	}
	public void onDismiss() {
		// 重置窗口的正常
		WindowManager.LayoutParams lp = parent.activity.getWindow().getAttributes();
		lp.alpha = 1.0F;
		parent.activity.getWindow().setAttributes(lp);
	}
}
