/*
 * Only dismisses its dialog on click; the second ConfirmDialog4.show sets it on one view of its
 * layout.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class CloseLinkListener implements View.OnClickListener{
	private final Dialog dialog;

	CloseLinkListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
