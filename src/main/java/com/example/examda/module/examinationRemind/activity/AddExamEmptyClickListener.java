/*
 * Click handler bound to an add-examination activity whose onClick body is empty, so clicking its
 * view has no effect.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class AddExamEmptyClickListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	AddExamEmptyClickListener(ER02_AddExamination addexamination) {
		this.activity = addexamination;
	}
	
	@Override
	public void onClick(View v) {

	}

}
