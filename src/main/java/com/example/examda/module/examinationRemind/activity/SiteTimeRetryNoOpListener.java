/*
 * Listener that holds the site-time callback and ignores clicks. It is used for the retry dialog
 * shown when the exam time range is unusable.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class SiteTimeRetryNoOpListener implements View.OnClickListener {
	final SiteTimeCallback handler;

	SiteTimeRetryNoOpListener(SiteTimeCallback callback) {
		this.handler = callback;
	}

	@Override
	public void onClick(View v) {
	}

}
