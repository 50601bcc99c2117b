/*
 * Resets the activity's typeIndex to 0 and then branches on the user profile. When a profile is
 * present, it opens DialogActivity for a result with request code 0. When the profile is empty, it
 * opens the login screen instead, so only users with a profile reach the dialog.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CourseEvaluationLoginClickListener implements View.OnClickListener {
	final R07_CourseEvaluationActivity activity;

	CourseEvaluationLoginClickListener(R07_CourseEvaluationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.typeIndex = 0;
		if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
			activity.startActivityForResult(new Intent(activity.activity, DialogActivity.class), 0);
        } else {
        	activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        }
	}
	
}
