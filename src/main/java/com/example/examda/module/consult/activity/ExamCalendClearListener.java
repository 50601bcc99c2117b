/*
 * Click handler used by ExamCalendNextClickListener when none of the three checkboxes is visible.
 * It clears the loaded flag and restores the button text, so the next press rebuilds the
 * reminders.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class ExamCalendClearListener implements View.OnClickListener {
	final ExamCalendNextClickListener outer;

	ExamCalendClearListener(ExamCalendNextClickListener listener) {
		this.outer = listener;
	}

	@Override
	public void onClick(View v) {
		this.outer.outer.loaded = false;
		this.outer.outer.remindButton.setText(this.outer.outer.getResources().getString(2131166340));
	}
}
