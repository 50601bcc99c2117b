/*
 * Button handler for the nothing-selected dialog shown by the delete listener; clicking it runs no
 * code.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class DeleteNoOpListener implements View.OnClickListener {
	final DeleteSelectedListener parent;
	DeleteNoOpListener(DeleteSelectedListener deleteselectedlistener) {
		super();
		parent = deleteselectedlistener;
	}
	public void onClick(View view) {
		//nothing to do
	}
}
