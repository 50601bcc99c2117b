/*
 * Runs when the filter popup is dismissed, by any route, and calls toggleArrow on the activity to
 * flip the header arrow.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener4 implements PopupWindow.OnDismissListener {
	final NQ14_ErrorProneActivity activity;

	PopupDismissListener4(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.toggleArrow();
	}
}
