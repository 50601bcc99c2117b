/*
 * Opens the offline cache screen from the profile screen on each click, with no login check and no
 * extras.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.activity.D04_CachePublicActivity;

/* 离线导航按钮点击监听器 */
class CachePublicNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	CachePublicNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, D04_CachePublicActivity.class));
	}
}
