/*
 * Click handler for the add-exam screen that runs no code; the activity field is not read.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class DialogNoOpListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	DialogNoOpListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}

	public void onClick(View arg0) {
		//no action
	}
}
