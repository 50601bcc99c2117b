/*
 * Rebinds the more-comments list each time its popup menu is dismissed, so the rows redraw once
 * the menu is gone.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener9 implements PopupWindow.OnDismissListener {
	final NQ25_MoreComments activity;

	PopupDismissListener9(NQ25_MoreComments nq25_MoreComments) {
		activity=nq25_MoreComments;
	}

	@Override
	public void onDismiss() {
		activity.adapter.notifyDataSetChanged();
	}
}
