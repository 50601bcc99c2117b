/*
 * Routes a tap on the top back button of the capture screen to the activity's normal back
 * handling.
 */
package com.example.examda.activity;

import android.view.View;

/** 最顶部返回按钮监听器 */
class CaptureBackButtonListener implements View.OnClickListener {
	final E05_CaptureActivity activity;

	CaptureBackButtonListener(E05_CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
