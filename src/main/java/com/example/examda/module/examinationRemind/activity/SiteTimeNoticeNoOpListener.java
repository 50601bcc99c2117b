/*
 * Listener that holds the site-time callback and ignores clicks. It is used for the retry dialog
 * shown when the result time is unusable.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class SiteTimeNoticeNoOpListener implements View.OnClickListener {
	final SiteTimeCallback handler;

	SiteTimeNoticeNoOpListener(SiteTimeCallback callback) {
		this.handler = callback;
	}

	@Override
	public void onClick(View v) {

	}

}
