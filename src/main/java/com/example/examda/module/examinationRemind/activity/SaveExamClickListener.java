/*
 * Checks the reminder moment before saving. The remind date is shifted by the advance days of the
 * chosen level, joined with the remind time and compared with the current time. Only a compare
 * result of -1 saves: it updates and finishes when examType is 1 and calls saveExam otherwise. A
 * result of -2, or any other value, shows a dialog instead.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.util.ExamDateUtil;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存考试按钮点击监听
 *
 */
class SaveExamClickListener implements View.OnClickListener {
	final ER02_AddExamination activity;
	SaveExamClickListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}
	public void onClick(View arg0) {
		// Starts at -2, so an exception anywhere in the try block leads to the -2 dialogs rather
		// than a save.
		int result = -2;
		try {
			// 取出日期类型标识，按标识格式化考试日期
			int dataFlag = ExamDateUtil.getAdvanceDays(activity.examLevel);
			String formatExamDate = ExamDateUtil.addDays(activity.remindDate, dataFlag);
			// 获得现在系统时间
			String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
			// 设置日期比较格式
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// In the compare branch, the shifted date, one space and remindTime form a single
			// string that is compared with nowDate using the same yyyy-MM-dd HH:mm pattern.
			if (formatExamDate.equals("null") || formatExamDate == null) {
				// 不做事情
				result = -2;
			} else {
				// 比较考试时间与现在时间大小
				result = ExamDateUtil.compareDate(nowDate, formatExamDate + " " + activity.remindTime, sdf);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (result == -1) {
			// 先存储
			activity.buildExamId();
			if (activity.examType == 1) {
				// 用于主页信息(修改考试那边)
				activity.updateExam();
				activity.finish();
				return;
			}
			//结束当前activity，跳转到考试提醒列表页面
			activity.saveExam();
		} else if (result == -2) {
			// 不提交
			if (activity.dateChanged) {
				// dateChanged chooses between the msg_exit_confirm dialog, whose button finishes
				// the screen, and the msg_confirm_remind_time dialog, whose button does nothing.
				ConfirmDialog2.show(activity.mContext, R.string.info, activity.getResources().getString(R.string.msg_exit_confirm), R.string.confirm,new ExitConfirmListener(this));
			} else {
				ConfirmDialog2.show(activity.mContext, R.string.info, activity.getResources().getString(R.string.msg_confirm_remind_time), R.string.confirm,new ConfirmNoOpListener(this));
			}
		} else {
			if (activity.examTypeName.equals(activity.getResources().getString(R.string.last_year))) {
				ConfirmDialog2.show(activity.mContext, R.string.info, activity.getResources().getString(R.string.msg_last_year_save), R.string.confirm, new InfoNoOpListener(this));
			} else {
				ConfirmDialog2.show(activity.mContext, R.string.info, activity.getResources().getString(R.string.msg_remind_save), R.string.confirm, new WarningNoOpListener(this));
			}
		}

	}
}
