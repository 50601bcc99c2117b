package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the timer dialog, then calls the listener if it is set.
 */
class TimerClickListener implements View.OnClickListener {
	private final View.OnClickListener listener;
	private final Dialog dialog;

	TimerClickListener(View.OnClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
