package com.example.examda.view.dialog;

import android.view.View;

/**
 * Closes the shared ConfirmDialog2.dialog before forwarding, so a null listener still closes it.
 */
class ConfirmDialog2ClickListener implements View.OnClickListener {
	private final View.OnClickListener listener;

	ConfirmDialog2ClickListener(View.OnClickListener listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		// ConfirmDialog2.dialog is static; it must be set before this click fires.
		ConfirmDialog2.dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
