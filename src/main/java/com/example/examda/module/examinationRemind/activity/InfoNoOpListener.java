/*
 * Confirm handler for the msg_last_year_save dialog raised by the save listener; clicking it runs
 * no code.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class InfoNoOpListener implements View.OnClickListener {
	final SaveExamClickListener parent;

	InfoNoOpListener(SaveExamClickListener saveexamclicklistener) {
		super();
		parent = saveexamclicklistener;
	}

	public void onClick(View view) {
	}
}
