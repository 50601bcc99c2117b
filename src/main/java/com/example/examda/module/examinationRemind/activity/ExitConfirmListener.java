/*
 * Confirm action for the msg_exit_confirm dialog raised on save; it finishes the add-exam activity
 * held by its parent listener.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
	final SaveExamClickListener parent;

	ExitConfirmListener(SaveExamClickListener saveexamclicklistener) {
		super();
		parent = saveexamclicklistener;
	}

	public void onClick(View view) {
		parent.activity.finish();
	}
}
