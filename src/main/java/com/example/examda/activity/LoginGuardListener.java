/*
 * Sends a signed-out user to the login screen when the header is clicked. Once the profile is
 * non-empty, the click does nothing.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/** 登录头部点击监听器（点击时若未登录则跳往登录） */
class LoginGuardListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	LoginGuardListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
	}
}
