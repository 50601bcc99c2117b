/*
 * Confirm handler for the msg_remind_save dialog raised by the save listener; clicking it runs no
 * code.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class WarningNoOpListener implements View.OnClickListener {
	final SaveExamClickListener parent;

	WarningNoOpListener(SaveExamClickListener saveexamclicklistener) {
		super();
		parent = saveexamclicklistener;
	}

	public void onClick(View view) {
	}
}
