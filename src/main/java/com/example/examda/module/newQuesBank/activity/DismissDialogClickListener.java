/*
 * Click handler that closes the Dialog given at construction. It touches no activity state, so any
 * button in that dialog can use it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final NQ04_NewExActivity activity;
	private final Dialog dialog;

	DismissDialogClickListener(NQ04_NewExActivity paramNQ04_NewExActivity,
                               Dialog dialog) {
		this.activity = paramNQ04_NewExActivity;
		this.dialog = dialog;
	}

	public void onClick(View paramView) {
		this.dialog.dismiss();
	}
}
