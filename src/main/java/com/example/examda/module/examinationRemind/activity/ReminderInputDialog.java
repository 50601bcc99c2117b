/*
 * Time picker for the add-exam screen that stores the selected time in the activity's remindTime
 * field and shows it in extraView.
 */
package com.example.examda.module.examinationRemind.activity;

import android.app.Activity;

import com.example.examda.module.examinationRemind.dialog.TimeSelectDialog;

/**
 * 选择提醒日期的dialog
 *
 */
class ReminderInputDialog extends TimeSelectDialog {
	final ShowReminderDialogListener parent;

	ReminderInputDialog(ShowReminderDialogListener showreminderdialoglistener,Activity activity) {
		super(activity);
		parent = showreminderdialoglistener;
	}

	@Override
	public void onTimeSelected(String arg0, String arg1) {
		// 設置提醒日期
		parent.activity.remindTime = arg0.replace("今天", "");
		// The previous line removes every 今天 from the chosen text, so "今天08:30" becomes "08:30"
		// before it is shown.
		parent.activity.extraView.setText(parent.activity.remindTime);
	}
}
