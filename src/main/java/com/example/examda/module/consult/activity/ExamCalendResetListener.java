package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * Dialog button that leaves remind mode and hides and unchecks all three boxes.
 */
class ExamCalendResetListener implements View.OnClickListener {
	final ExamCalendNextClickListener outer;

	ExamCalendResetListener(ExamCalendNextClickListener listener) {
		this.outer = listener;
	}

	@Override
	public void onClick(View v) {
		this.outer.outer.remindMode = false;
		this.outer.outer.remindButton.setText(this.outer.outer.getResources().getString(2131166340));
		// Boxes are hidden and unchecked together so that no stale check carries over into the
		// next remind-mode pass.
		this.outer.outer.signUpCheck.setVisibility(4);
		this.outer.outer.examCheck.setVisibility(4);
		this.outer.outer.ticketCheck.setVisibility(4);
		this.outer.outer.signUpCheck.setChecked(false);
		this.outer.outer.examCheck.setChecked(false);
		this.outer.outer.ticketCheck.setChecked(false);
	}
}
