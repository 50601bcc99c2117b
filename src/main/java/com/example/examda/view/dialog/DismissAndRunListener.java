/*
 * Closes the dialog before running the optional listener with the clicked view, so the callback
 * runs after dismiss has been requested.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class DismissAndRunListener implements View.OnClickListener{

	private final Dialog dialog;
	private final View.OnClickListener listener;

	DismissAndRunListener(Dialog dialog, View.OnClickListener listener) {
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
