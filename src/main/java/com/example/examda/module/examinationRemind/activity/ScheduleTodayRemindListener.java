/*
 * Moves the reminder on the today screen to one hour from now, sets its overdue value to "0",
 * writes it back under its record id, broadcasts the change and closes the screen.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class ScheduleTodayRemindListener implements View.OnClickListener {
	final RemindTodayConfirmListener parent;

	ScheduleTodayRemindListener(RemindTodayConfirmListener remindtodayconfirmlistener) {
		super();
		parent = remindtodayconfirmlistener;
	}

	public void onClick(View view) {
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat simpledateformat1 = new SimpleDateFormat("HH:mm");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Field 11 is Calendar.HOUR_OF_DAY. The lenient calendar rolls over, so 23:30 becomes
		// 00:30 of the next day and the date string moves with it.
		calendar.set(11, 1 + calendar.get(11));
		Date date = calendar.getTime();
		String nowDate = simpledateformat.format(date);
		String nowTime = simpledateformat1.format(date);
		parent.activity.remindData.setOfficialTime(nowDate);
		parent.activity.remindData.setRemindTime(nowTime);
		parent.activity.remindData.setOverdue("0");
		ExamRemindDbHelper.getInstance(parent.activity.mContext).updateRemind(parent.activity.remindData, parent.activity.remindData.getRecordId());
		parent.activity.sendUpdateBroadcast("");
		parent.activity.finish();
	}
}
