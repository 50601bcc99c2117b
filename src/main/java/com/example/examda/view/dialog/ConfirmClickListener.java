/*
 * Dismisses the dialog before forwarding the click to an optional listener, so a null listener
 * still closes it; several dialog builders here share it.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener{
	private final Dialog dialog;
	private final View.OnClickListener listener;

	ConfirmClickListener(Dialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
