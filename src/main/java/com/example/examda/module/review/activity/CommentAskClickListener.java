/*
 * Stores the text selected in activity.consult as activity.lastText. A user with a stored profile
 * is then sent to DialogActivity for a result with request code 0, and anyone else goes to the
 * login screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentAskClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	CommentAskClickListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.lastText = activity.consult.getSelectedText();
		// 判断是否需要登录
		if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
			activity.startActivityForResult(new Intent(activity.activity,
					DialogActivity.class), 0);
		} else {
			activity.startActivity(new Intent(activity.activity,
					O01_UserLoginActivity.class));
		}
	}

}
