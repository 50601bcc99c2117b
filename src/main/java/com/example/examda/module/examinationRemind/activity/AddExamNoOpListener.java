/*
 * Click handler for the add-exam screen that runs no code; the stored activity is never read.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class AddExamNoOpListener implements View.OnClickListener {
	final ER02_AddExamination activity;
	AddExamNoOpListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}
	public void onClick(View arg0) {
		// 什么都不做
	}
}
