/*
 * Negative button of the invalid-login dialog; its click handler has an empty body.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
	final ErrorProneTaskCallback taskCallback;

	NoOpClickListener2(ErrorProneTaskCallback taskCallback) {
		this.taskCallback = taskCallback;
	}

	@Override
	public void onClick(View v) {
	}
}
