/*
 * When the comment popup closes, rebinds the list so the highlight from the last tapped text goes
 * back to transparent.
 */
package com.example.examda.module.consult.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {

	final C05_NewsComments owner;

	PopupDismissListener2(C05_NewsComments owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.adapter.notifyDataSetChanged();
	}
}
