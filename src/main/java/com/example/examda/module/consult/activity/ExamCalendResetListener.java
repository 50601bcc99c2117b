/*
 * Dialog button handler that returns C09_ExamCalend to its state before the first press. It clears
 * loaded, restores the button text, and makes all three reminder checkboxes INVISIBLE and
 * unchecked, so the next press starts a fresh first phase with nothing selected.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class ExamCalendResetListener implements View.OnClickListener {
	final ExamCalendNextClickListener outer;

	ExamCalendResetListener(ExamCalendNextClickListener listener) {
		this.outer = listener;
	}

	@Override
	public void onClick(View v) {
		this.outer.outer.loaded = false;
		this.outer.outer.remindButton.setText(this.outer.outer.getResources().getString(2131166340));
		this.outer.outer.checkFirst.setVisibility(4);
		this.outer.outer.checkSecond.setVisibility(4);
		this.outer.outer.checkThird.setVisibility(4);
		this.outer.outer.checkFirst.setChecked(false);
		this.outer.outer.checkSecond.setChecked(false);
		this.outer.outer.checkThird.setChecked(false);
	}
}
