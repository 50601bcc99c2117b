/*
 * Positive button of the invalid-login dialog in ErrorProneTaskCallback; it starts
 * O01_UserLoginActivity from the callback's screen, with no extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener5 implements View.OnClickListener {
	final ErrorProneTaskCallback taskCallback;

	LoginClickListener5(ErrorProneTaskCallback taskCallback) {
		this.taskCallback = taskCallback;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(taskCallback.activity.activity,
				O01_UserLoginActivity.class);
		taskCallback.activity.startActivity(intent);
	}
}
