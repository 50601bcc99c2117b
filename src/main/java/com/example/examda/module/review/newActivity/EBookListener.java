/*
 * Routes a click from course home by the current course's book flag. With isBookEnable 1 it opens
 * the e-book screen for any user. Otherwise it opens the user's answers screen, or the login
 * screen if no user profile is set.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.answerQuestion.activity.AQ10_MyAnswerActivity;
import com.example.examda.module.eBook.activity.EB01_EBookActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class EBookListener implements OnClickListener {

	final NR01_CourseHomeActivity activity;

	EBookListener(NR01_CourseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The e-book path skips the profile check.
		if (activity.appManager.getCurrentCourse(activity.activity).getIsBookEnable() == 1) {
			activity.startActivity(new Intent(activity.activity,
					EB01_EBookActivity.class));
		} else {
			if (activity.appManager.isUserProfileEmpty(activity.activity))
				activity.startActivity(new Intent(activity.activity,
						O01_UserLoginActivity.class));
			else
				activity.startActivity(new Intent(activity.activity,
						AQ10_MyAnswerActivity.class));
		}
	}

}
