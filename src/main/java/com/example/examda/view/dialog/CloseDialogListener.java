/*
 * Dismisses the given dialog on click and runs no callback; ActionDialog uses it for its close
 * icon.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener{
	private final Dialog dialog;
	CloseDialogListener(Dialog dialog){
		this.dialog=dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
