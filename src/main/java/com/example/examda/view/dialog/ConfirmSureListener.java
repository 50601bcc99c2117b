package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, then calls the positive listener if it is set.
 */
class ConfirmSureListener implements View.OnClickListener {
	private final View.OnClickListener listener;
	private final Dialog dialog;

	ConfirmSureListener(View.OnClickListener listener, Dialog dialog) {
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
