/*
 * Click handler that ends the add-examination screen by calling finish on the activity passed at
 * construction.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class AddExamCloseClickListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	AddExamCloseClickListener(ER02_AddExamination addexamination) {
		this.activity = addexamination;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.finish();
	}

}
