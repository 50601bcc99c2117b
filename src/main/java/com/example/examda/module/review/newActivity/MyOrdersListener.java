/*
 * Opens the R14_MyOrdersActivity orders screen from course home, or the login screen when the app
 * manager reports an empty user profile. The profile is checked on every click.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R14_MyOrdersActivity;

class MyOrdersListener implements OnClickListener {

	final NR01_CourseHomeActivity activity;

	MyOrdersListener(NR01_CourseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity,
					O01_UserLoginActivity.class));
		else
			activity.startActivity(new Intent(activity.activity,
					R14_MyOrdersActivity.class));
	}

}
