/*
 * Click handler that finishes the C09_ExamCalend it was given and changes no other state.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
	final C09_ExamCalend outer;

	FinishActivityListener(C09_ExamCalend calend) {
		this.outer = calend;
	}

	@Override
	public void onClick(View v) {
		this.outer.finish();
	}
}
