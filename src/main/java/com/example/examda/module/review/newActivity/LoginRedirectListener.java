/*
 * Dialog button action that MyCourseTask uses for server code 10001; it starts the login screen
 * from the task's My Course activity.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginRedirectListener implements OnClickListener {

	final MyCourseTask owner;

	LoginRedirectListener(MyCourseTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity.activity,
				O01_UserLoginActivity.class));
	}

}
