/*
 * Opens the full orders list, or the login screen instead when the app manager reports the user
 * profile as empty.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R14_MyOrdersActivity;

/* 全部订单点击监听器 */
class MyOrdersNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	MyOrdersNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The profile is checked on each click, so signing in changes the destination at once.
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		else
			activity.startActivity(new Intent(activity.activity, R14_MyOrdersActivity.class));
	}
}
