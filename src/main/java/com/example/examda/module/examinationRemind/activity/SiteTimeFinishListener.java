/*
 * Dialog button listener that ends the add-examination screen by finishing the activity reached
 * through the stored callback.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class SiteTimeFinishListener implements View.OnClickListener {
	final SiteTimeCallback handler;

	SiteTimeFinishListener(SiteTimeCallback callback) {
		this.handler = callback;
	}

	@Override
	public void onClick(View v) {
		handler.activity.finish();
	}

}
