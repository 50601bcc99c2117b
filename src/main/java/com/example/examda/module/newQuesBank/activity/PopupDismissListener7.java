/*
 * Flips the header arrow through toggleArrow each time the filter popup is dismissed, by any path.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener7 implements PopupWindow.OnDismissListener {

	final ChapterFilterFragment host;

	PopupDismissListener7(ChapterFilterFragment host) {
		this.host = host;
	}

	@Override
	public void onDismiss() {
		host.toggleArrow();
	}
}
