/*
 * Closes the today-reminder screen on click by finishing the activity it was built with.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class CloseRemindTodayListener implements View.OnClickListener {
	final ER03_RemindTodayActivity activity;

	CloseRemindTodayListener(ER03_RemindTodayActivity remindtodayactivity) {
		super();
		activity = remindtodayactivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
