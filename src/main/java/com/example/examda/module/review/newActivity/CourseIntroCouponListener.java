/*
 * Handles the coupon button on the course intro screen: users without a profile go to login, and
 * others start CourseIntroCouponTask through the activity's shared loader in mode 1.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CourseIntroCouponListener implements OnClickListener {

	final NR12_CourseIntroductionActivity activity;

	CourseIntroCouponListener(NR12_CourseIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appManager.isUserProfileEmpty(activity.activity)) {
			activity.startActivity(new Intent(activity.activity,
					O01_UserLoginActivity.class));
		} else {
			activity.loader.execute(1, new CourseIntroCouponTask(this));
		}
	}

}
