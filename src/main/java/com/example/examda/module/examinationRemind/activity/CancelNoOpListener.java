/*
 * Click handler built by the add-exam screen that runs no code; its stored activity is never read.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class CancelNoOpListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	CancelNoOpListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}

	public void onClick(View arg0) {
		//no action
	}
}
