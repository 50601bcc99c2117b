/*
 * Opens the personal question bank screen, or the login screen instead when the app manager
 * reports the user profile as empty.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ16_MyQuesDbActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

// 我的题库导航按钮点击监听器
class MyQuesDbNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	MyQuesDbNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The profile is checked on each click, so the target follows the current sign-in state
		// without rebuilding the listener.
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		else {
			Intent intent = new Intent(activity.activity, NQ16_MyQuesDbActivity.class);
			activity.startActivity(intent);
		}
	}
}
