/*
 * Finishes DialogActivity without setting any result in this listener.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

	final DialogActivity owner;

	DialogCancelListener(DialogActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
