/*
 * Confirm-button listener for the busy dialog that ChapterListHandler.a(Message) shows. A tap
 * finishes the filter activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final ChapterListHandler listener;

	FinishClickListener(ChapterListHandler handler) {
		this.listener = handler;
	}
	public void onClick(View paramView) {
		this.listener.activity.finish();
	}
}
