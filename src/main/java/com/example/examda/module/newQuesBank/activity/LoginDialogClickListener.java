/*
 * Acts as the login button of the prompt that MoreCommentsCallback shows on result code 10001, and
 * starts the login screen from the more-comments activity that callback belongs to.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginDialogClickListener implements android.view.View.OnClickListener {
	final MoreCommentsCallback callback;

	LoginDialogClickListener(MoreCommentsCallback moreCommentsCallback) {
		callback=moreCommentsCallback;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(callback.activity.activity,
				O01_UserLoginActivity.class);
		callback.activity.startActivity(intent);
	}
}
