/*
 * Opens the study record screen, or the login screen instead when the app manager reports the user
 * profile as empty.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.newActivity.NR07_CourseRecordActivity;

/** 学习记录点击监听器 */
class CourseRecordNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	CourseRecordNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The profile is checked on every click, so the destination follows the current sign-in
		// state rather than the state when the listener was made.
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		else {
			Intent intent = new Intent(activity.activity, NR07_CourseRecordActivity.class);
			activity.startActivity(intent);
		}
	}
}
