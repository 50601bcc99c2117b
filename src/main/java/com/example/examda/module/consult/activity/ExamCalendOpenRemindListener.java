/*
 * Dialog button handler that opens ER01_ExaminationRemind from the C09_ExamCalend reached through
 * the enclosing ExamCalendNextClickListener. It then finishes that screen, so going back does not
 * return to it.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.examinationRemind.activity.ER01_ExaminationRemind;

class ExamCalendOpenRemindListener implements View.OnClickListener {
	final ExamCalendNextClickListener outer;

	ExamCalendOpenRemindListener(ExamCalendNextClickListener listener) {
		this.outer = listener;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.outer.outer.activity, ER01_ExaminationRemind.class);
		this.outer.outer.startActivity(intent);
		this.outer.outer.finish();
	}
}
