/*
 * Builds a new ReminderInputDialog on each click, preselects the current remindTime and shows the
 * dialog at the bottom, anchored to the tapped view. The dialog writes the chosen time back into
 * the activity.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.Gravity;
import android.view.View;

/**
 * 弹出选择时间添加
 *
 */
class ShowReminderDialogListener implements View.OnClickListener {
	final ER02_AddExamination activity;

	ShowReminderDialogListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}

	public void onClick(View arg0) {
		// 添加提示
		activity.timeDialog = new ReminderInputDialog(this ,activity.mContext);
		activity.timeDialog.setSelectedTime(activity.remindTime);
		activity.timeDialog.showAtLocation(arg0, Gravity.BOTTOM, 0, 0);
	}
}
