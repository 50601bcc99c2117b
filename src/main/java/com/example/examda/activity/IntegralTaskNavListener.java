/*
 * Opens the points task screen, or the login screen instead when the app manager reports an empty
 * user profile.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.integral.activity.I03_integralTask;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/** 积分任务导航按钮点击监听器 */
class IntegralTaskNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	IntegralTaskNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The profile is checked on each click, so the target follows the current sign-in state.
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		else
			activity.startActivity(new Intent(activity.activity, I03_integralTask.class));
	}
}
