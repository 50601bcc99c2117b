/*
 * Opens the user's My Course screen from course home and sends users without a profile to login
 * instead. The check runs on every click, so a later login takes effect at once.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class MyCourseListener implements OnClickListener {

	final NR01_CourseHomeActivity activity;

	MyCourseListener(NR01_CourseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity,
					O01_UserLoginActivity.class));
		else
			activity.startActivity(new Intent(activity.activity,
					NR02_MyCourseActivity.class));
	}

}
