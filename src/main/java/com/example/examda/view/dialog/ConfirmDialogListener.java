/*
 * Dismiss-then-forward click listener: it closes its dialog first, then calls the optional
 * listener with the same view.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {

	private final Dialog dialog;
	private final View.OnClickListener listener;

	 ConfirmDialogListener(Dialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		if (listener != null)
			listener.onClick(view);
	}
}
