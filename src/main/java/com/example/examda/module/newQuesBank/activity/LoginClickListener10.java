/*
 * Opens the login screen, using the activity reached through the host NoteClickListener's own host
 * both as the intent's context and to start it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener10 implements android.view.View.OnClickListener {
	LoginClickListener10(NoteClickListener h) {
		host=h;
	}
	final NoteClickListener host;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				host.host.activity,
				O01_UserLoginActivity.class);
		host.host.startActivity(intent);
	}
}
