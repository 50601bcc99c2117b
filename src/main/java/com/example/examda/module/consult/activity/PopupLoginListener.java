/*
 * Dismisses the popup first. Then it opens the reply dialog for result with request code 0 when a
 * profile exists, or the login screen otherwise.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class PopupLoginListener implements View.OnClickListener {

	final C05_NewsComments owner;

	private final PopupWindow popupWindow;

	PopupLoginListener(C05_NewsComments owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		// replyId is left as the row listener stored it. CommentReplyClickListener, by contrast,
		// sets it to "0".
		if (!owner.appManager.isUserProfileEmpty(owner.activity)) {
			owner.startActivityForResult(new Intent(owner.activity,
					DialogActivity.class), 0);
		} else {
			owner.startActivity(new Intent(owner.activity,
					O01_UserLoginActivity.class));
		}
	}
}
