/*
 * Handles the add click on the course intro screen: with no user profile it opens login, with the
 * course's favor flag at 1 it only shows a hint, and otherwise it runs CourseIntroBuyTask through
 * a new NetworkRequest.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.model.ClassDetail;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.util.ToastUtil;

class CourseIntroBuyListener implements OnClickListener {

	private final ClassDetail course;
	final NR12_CourseIntroductionActivity activity;

	CourseIntroBuyListener(NR12_CourseIntroductionActivity activity,
			ClassDetail course) {
		this.activity = activity;
		this.course = course;
	}

	@Override
	public void onClick(View v) {
		if (activity.appManager.isUserProfileEmpty(activity.activity)) {
			activity.startActivity(new Intent(activity.activity,
					O01_UserLoginActivity.class));
		} else {
			// CourseIntroBuyTask sets this flag to 1 on success, so later clicks stop at the hint.
			if (course.getIsFavor() == 1) {
				ToastUtil.show(activity.activity, R.string.cig_hint2);
			} else {
				new NetworkRequest().execute(1, new CourseIntroBuyTask(this, course));
			}
		}
	}

}
