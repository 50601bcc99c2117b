package com.example.examda.view.dialog;

import android.view.View;

/**
 * Same dismiss-then-forward wrapper around ConfirmDialog2.dialog; the listener may be null.
 */
class WeeklyListener implements View.OnClickListener {
	private final View.OnClickListener listener;

	WeeklyListener(View.OnClickListener listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		// Needs ConfirmDialog2.dialog to be non-null when clicked.
		ConfirmDialog2.dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
