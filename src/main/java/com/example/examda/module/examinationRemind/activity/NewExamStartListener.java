/*
 * Starts the add-exam screen with type 0 under request code 8, so the reminder list receives the
 * outcome in onActivityResult.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

class NewExamStartListener implements View.OnClickListener {
	final ER01_ExaminationRemind activity;

	NewExamStartListener(ER01_ExaminationRemind remind) {
		super();
		activity = remind;
	}

	public void onClick(View arg0) {
		Intent intent = new Intent(activity.mContext, ER02_AddExamination.class);
		// 0表示新建，1表示修改
		intent.putExtra("type", 0);
		activity.startActivityForResult(intent, 8);
	}
}
