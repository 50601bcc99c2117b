/*
 * Gates an action on login: a user with a stored profile gets DialogActivity started for result
 * with request code 0, and anyone else is sent to O01_UserLoginActivity.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginCheckClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	LoginCheckClickListener(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}

	public void onClick(View view) {
		if (!activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivityForResult(new Intent(activity.activity,
					DialogActivity.class), 0);
		else
			activity.startActivity(new Intent(activity.activity,
					O01_UserLoginActivity.class));
	}
}
