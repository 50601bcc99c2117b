/*
 * Button handler for the msg_confirm_remind_time dialog raised by the save listener; clicking it
 * runs no code.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class ConfirmNoOpListener implements View.OnClickListener {
	final SaveExamClickListener parent;

	ConfirmNoOpListener(SaveExamClickListener saveexamclicklistener) {
		super();
		parent = saveexamclicklistener;
	}

	public void onClick(View view) {
	}
}
