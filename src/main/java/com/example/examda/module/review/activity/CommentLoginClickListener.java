/*
 * Closes the activity's popup window. It then opens DialogActivity for a result (request code 0)
 * when a user profile is stored, or the login screen when the profile is empty. Unlike
 * CommentAskClickListener, it records no selected text.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentLoginClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	CommentLoginClickListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
			activity.startActivityForResult(new Intent(activity.activity,
					DialogActivity.class), 0);
		} else {
			activity.startActivity(new Intent(activity.activity,
					O01_UserLoginActivity.class));
		}
	}

}
