package com.example.examda.view.dialog;

import android.view.View;

/**
 * Closes the shared VipDialog.dialog before forwarding, so a null listener still closes it.
 */
class ConfirmDialog2ClickListener implements View.OnClickListener {
	private final View.OnClickListener listener;

	ConfirmDialog2ClickListener(View.OnClickListener listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		// VipDialog.dialog is static; it must be set before this click fires.
		VipDialog.dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
