/*
 * Starts the code capture screen from the profile screen on each click, with no login check and no
 * extras.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

/** 扫描导航按钮点击监听器 */
class CaptureNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	CaptureNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, E05_CaptureActivity.class));
	}
}
