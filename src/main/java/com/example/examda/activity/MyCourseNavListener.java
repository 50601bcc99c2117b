/*
 * Opens the my course screen, or the login screen instead when the app manager reports the user
 * profile as empty.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.newActivity.NR02_MyCourseActivity;

/** 我的课程导航按钮点击监听器 */
class MyCourseNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	MyCourseNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The profile is checked on each click, so signing in changes the destination at once.
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		else
			activity.startActivity(new Intent(activity.activity, NR02_MyCourseActivity.class));
	}
}
