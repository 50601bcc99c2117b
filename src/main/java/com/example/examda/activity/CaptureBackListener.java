/*
 * Sends a click on the capture screen's back button to the activity's back handling.
 */
package com.example.examda.activity;

import android.view.View;

/** 返回按钮点击监听器 */
class CaptureBackListener implements View.OnClickListener {
	final E05_CaptureActivity activity;

	CaptureBackListener(E05_CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
