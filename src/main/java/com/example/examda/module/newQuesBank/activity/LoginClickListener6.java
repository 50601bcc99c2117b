/*
 * Opens O01_UserLoginActivity by reaching through the ErrorButtonListener it holds to that
 * listener's activity. That activity starts the screen, and its own activity field supplies the
 * Intent's context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 去登录: the wrong-question entry asked for a login.
 */
class LoginClickListener6 implements View.OnClickListener {
	final ErrorButtonListener listener;

	LoginClickListener6(ErrorButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.startActivity(new Intent(listener.activity.activity, O01_UserLoginActivity.class));
	}
}
