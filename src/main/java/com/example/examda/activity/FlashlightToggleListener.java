/*
 * Each click flips the capture activity's flashOn flag and then calls toggleLight.
 */
package com.example.examda.activity;

import android.view.View;

/** 闪光灯开关监听器 */
class FlashlightToggleListener implements View.OnClickListener {
	final E05_CaptureActivity activity;

	FlashlightToggleListener(E05_CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.flashOn = !activity.flashOn;
		activity.toggleLight();
	}
}
