/*
 * Opens the reply dialog for result when a user profile exists, and otherwise opens the login
 * screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentReplyClickListener implements View.OnClickListener {

	final C05_NewsComments owner;

	CommentReplyClickListener(C05_NewsComments owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!owner.appManager.isUserProfileEmpty(owner.activity)) {
			// replyId is set to "0" on this path. PopupLoginListener, by contrast, keeps the
			// replyId that a row listener stored.
			owner.replyId = "0";
			owner.startActivityForResult(new Intent(owner.activity,
					DialogActivity.class), 0);
		} else {
			owner.startActivity(new Intent(owner.activity,
					O01_UserLoginActivity.class));
		}
	}
}
