package com.example.examda.view.dialog;

import android.view.View;

/**
 * Same dismiss-then-forward wrapper around VipDialog.dialog; the listener may be null.
 */
class WeeklyListener implements View.OnClickListener {
	private final View.OnClickListener listener;

	WeeklyListener(View.OnClickListener listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		// Needs VipDialog.dialog to be non-null when clicked.
		VipDialog.dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
