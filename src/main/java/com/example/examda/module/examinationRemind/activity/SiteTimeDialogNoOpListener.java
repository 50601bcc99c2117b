/*
 * Dialog button listener that keeps a reference to the site-time callback but does nothing when
 * clicked.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class SiteTimeDialogNoOpListener implements View.OnClickListener {
	final SiteTimeCallback handler;

	SiteTimeDialogNoOpListener(SiteTimeCallback callback) {
		this.handler = callback;
	}

	@Override
	public void onClick(View v) {

	}

}
