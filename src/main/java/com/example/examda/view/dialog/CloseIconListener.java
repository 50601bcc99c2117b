/*
 * Closes its dialog on click without any callback; ConfirmDialog4 attaches it to its close icon.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class CloseIconListener implements View.OnClickListener{

	private final Dialog dialog;

	CloseIconListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
