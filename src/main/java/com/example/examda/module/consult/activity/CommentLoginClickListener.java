/*
 * Comment button handler for C06_MoreComments. With a profile present, it opens DialogActivity for
 * a result with request code 0. Otherwise it opens the login screen, which returns no result.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentLoginClickListener implements View.OnClickListener {
	final C06_MoreComments outer;

	CommentLoginClickListener(C06_MoreComments moreComments) {
		super();
		outer = moreComments;
	}

	@Override
	public void onClick(View arg0) {
		if (!outer.appManager.isUserProfileEmpty(outer.activity)) {
			outer.startActivityForResult(new Intent(outer.activity, DialogActivity.class), 0);
		} else {
			outer.startActivity(new Intent(outer.activity, O01_UserLoginActivity.class));
		}
	}

}
