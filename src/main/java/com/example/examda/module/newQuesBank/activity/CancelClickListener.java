/*
 * Cancel action of the login prompt shown on submit; it closes the answer sheet without
 * submitting.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	CancelClickListener(AnswerSheetClickListener sheetClick) {
		this.sheetClick = sheetClick;
	}

	final AnswerSheetClickListener sheetClick;

	public void onClick(View v) {
		sheetClick.activity.finish();
	}
}
