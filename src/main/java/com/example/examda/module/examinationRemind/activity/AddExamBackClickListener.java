/*
 * Closes the add-examination screen when its view is clicked, by calling finish on the activity it
 * was given.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class AddExamBackClickListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	AddExamBackClickListener(ER02_AddExamination addexamination) {
		this.activity = addexamination;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
