/*
 * Whenever the popup closes, redraws the C06_MoreComments list by notifying its adapter.
 */
package com.example.examda.module.consult.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final C06_MoreComments outer;

	PopupDismissListener(C06_MoreComments C06_MoreComments) {
		super();
		outer = C06_MoreComments;
	}

	@Override
	public void onDismiss() {
		outer.adapter.notifyDataSetChanged();
	}

}
