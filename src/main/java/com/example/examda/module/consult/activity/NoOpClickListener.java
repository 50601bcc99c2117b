/*
 * Dialog button handler that does nothing on click, used for the nothing-checked prompt in
 * ExamCalendNextClickListener.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final ExamCalendNextClickListener outer;

	NoOpClickListener(ExamCalendNextClickListener listener) {
		this.outer = listener;
	}

	@Override
	public void onClick(View v) {
	}
}
