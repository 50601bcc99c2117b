/*
 * Asks for confirmation on the today-reminder screen; the dialog's button runs
 * ScheduleTodayRemindListener, which reschedules the reminder and closes the screen.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class RemindTodayConfirmListener implements View.OnClickListener {
	final ER03_RemindTodayActivity activity;

	RemindTodayConfirmListener(ER03_RemindTodayActivity remindtodayactivity) {
		super();
		activity = remindtodayactivity;
	}

	public void onClick(View view) {
		ConfirmDialog2.show(activity.mContext, R.string.info, activity.getResources().getString(R.string.act_good1), R.string.act_good2, new ScheduleTodayRemindListener(this));
	}
}
