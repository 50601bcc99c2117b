/*
 * Opens the add-exam screen with type 0 under request code 8, so the result comes back to the
 * reminder list's onActivityResult.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

class AddExamStartListener implements android.view.View.OnClickListener {
	final ER01_ExaminationRemind activity;

	AddExamStartListener(ER01_ExaminationRemind remind) {
		super();
		activity = remind;
	}

	public void onClick(View arg0) {
		Intent intent = new Intent(activity.mContext, com.example.examda.module.examinationRemind.activity.ER02_AddExamination.class);
		// 0表示新建，1表示修改
		intent.putExtra("type", 0);
		activity.startActivityForResult(intent, 8);
	}
}
