/*
 * Dialog button handler that finishes the C09_ExamCalend reached through
 * ExamCalendNextClickListener's outer field, used after a failed insert.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ExamCalendNextClickListener outer;

	FinishClickListener(ExamCalendNextClickListener listener) {
		this.outer = listener;
	}

	@Override
	public void onClick(View v) {
		this.outer.outer.finish();
	}
}
