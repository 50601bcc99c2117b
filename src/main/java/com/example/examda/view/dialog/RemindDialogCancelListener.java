package com.example.examda.view.dialog;

import android.view.View;

/**
 * Dismisses the static ConfirmDialog2.dialog, then runs the optional listener.
 */
class RemindDialogCancelListener implements View.OnClickListener {
	private final View.OnClickListener listener;

	RemindDialogCancelListener(View.OnClickListener listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means the listener runs with the dialog already closed.
		ConfirmDialog2.dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
