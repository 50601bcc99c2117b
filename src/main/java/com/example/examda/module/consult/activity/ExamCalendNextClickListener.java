/*
 * Two-phase click handler for the reminder button of C09_ExamCalend, switched by outer.loaded. The
 * first press builds up to three ExamRemindBean candidates from examBatch: the Bm start/end pair
 * (type 1), the Ks start/end pair (type 2) and CjTime (type 3). For each date where checkDeadline
 * returns -1, it shows the matching checkbox and hides it again if remindList already holds that
 * record id. The second press collects the checked candidates, inserts them through
 * ExamRemindDbHelper, sends an update broadcast and reloads remindList. It then opens a dialog
 * wired to ExamCalendResetListener and ExamCalendOpenRemindListener. FinishClickListener and
 * NoOpClickListener serve the failure and nothing-checked dialogs.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.module.examinationRemind.util.ExamDateUtil;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.TwoButtonDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ExamCalendNextClickListener implements View.OnClickListener {
	final C09_ExamCalend outer;

	ExamCalendNextClickListener(C09_ExamCalend calend) {
		this.outer = calend;
	}

	@Override
	public void onClick(View v) {
		// Second phase. Each checkbox is made visible by the first phase only in the branch that
		// also builds its bean, which is how remindDay, remindWeek and remindMonth get filled
		// before they are read here.
		if(this.outer.loaded) {
			// PromptMessage joins the label strings of the checked reminders with commas; for
			// example, first and third checked gives "<first label>,<third label>". It stays null
			// when nothing is checked.
			String PromptMessage = null;
			List arrayList1 = new ArrayList();
			if(this.outer.checkFirst.isChecked()) {
				arrayList1.add(this.outer.remindDay);
				PromptMessage = this.outer.getResources().getString(2131166278);
			}
			
			if(this.outer.checkSecond.isChecked()) {
				arrayList1.add(this.outer.remindWeek);
				if(PromptMessage == null) {
					PromptMessage = this.outer.getResources().getString(2131166279);
				}
				else {
					String mySb = new StringBuilder(String.valueOf(PromptMessage)).append(",").append(
							this.outer.getResources().getString(2131166279)).toString();
					PromptMessage = mySb;
				}
			}
			
			if(this.outer.checkThird.isChecked()) {
				arrayList1.add(this.outer.remindMonth);
				if(PromptMessage == null) {
					PromptMessage = this.outer.getResources().getString(2131166280);
				}
				else {
					PromptMessage = new StringBuilder(String.valueOf(PromptMessage)).append(",").append(this.outer
							.getResources().getString(2131166280)).toString();
				}
			}

			// With at least one box checked, a trailing string is appended and the list is stored.
			// With none checked, the else branch shows a prompt whose button does nothing.
			if(arrayList1.size() > 0) {
				PromptMessage = new StringBuilder(String.valueOf(PromptMessage)).append(this.outer.getResources()
						.getString(2131166342)).toString();
				// insertRemindList reports success as a boolean. On success the dialog shows the
				// study and course names joined as "study/course". remindList is then reloaded
				// from the database, so a later first press hides the checkboxes of reminders just
				// stored.
				if(ExamRemindDbHelper.getInstance(this.outer.activity).insertRemindList(((List)arrayList1))) {
					TwoButtonDialog.create(this.outer.activity, this.outer.getResources().getString(2131166341), 
							new StringBuilder(String.valueOf(this.outer.appManager.getStudyInfo(this.outer.activity).getName()))
							.append("/").append(this.outer.appManager.getCurrentCourse(this.outer.activity).getName()).toString(), 
							PromptMessage, this.outer.getResources().getString(2131166344), this.outer.getResources()
							.getString(2131166343), new ExamCalendResetListener(((ExamCalendNextClickListener)this)), 
							new ExamCalendOpenRemindListener(((ExamCalendNextClickListener)this)), -1).show();
					
					this.outer.sendUpdateBroadcast("");
					
					this.outer.remindList.clear();
					
					this.outer.remindList = ExamRemindDbHelper.getInstance(this.outer.activity).queryAllReminds();
				}
				else {
					// If the insert returns false, the dialog's button finishes C09_ExamCalend
					// through FinishClickListener.
					ConfirmDialog2.show(this.outer.activity, 2131165226, this.outer.getResources().getString(2131166337),
							2131165228, new FinishClickListener(((ExamCalendNextClickListener)this)));
				}
			}
			else {
				ConfirmDialog2.show(this.outer.activity, 2131165226, this.outer.getResources().getString(2131166338),
						2131165228, new NoOpClickListener(((ExamCalendNextClickListener)this)));
			}
		}
		else {
			// First phase. The flag and button text switch before the candidates are built, so the
			// next press takes the save branch unless ExamCalendClearListener switches them back.
			this.outer.loaded = true;

			this.outer.remindButton.setText(this.outer.getResources().getString(2131166339));

			// 生成提醒
			String EN_start = this.outer.resolveRemindDate(this.outer.examBatch.getBmStartTime(), this.outer.examBatch.getBmEndTime(), 1);
			String remidId = null;
			// A null result from resolveRemindDate skips the whole type-1 block. Otherwise the
			// first ten characters of the result become the schedule date, so a shorter result
			// would make substring throw.
			if(EN_start != null) {
				// apply_date is the start date, then "start-end" once the end date also parses;
				// both are reformatted from parseFormat to displayFormat. A ParseException only
				// prints its stack trace and leaves the value unchanged.
				String apply_date = null, temp = null;
				if(this.outer.examBatch.getBmStartTime() != null) {
					Date date1 = null;
					try {
						date1 = ExamDateUtil.parseFormat.parse(this.outer.examBatch.getBmStartTime());
						apply_date = ExamDateUtil.displayFormat.format(date1);
					}
					catch(ParseException e) {
						e.printStackTrace();
					} 
				}

				if(this.outer.examBatch.getBmEndTime() != null) {
					Date date2 = null;
					try {
						date2 = ExamDateUtil.parseFormat.parse(this.outer.examBatch.getBmEndTime());
						temp = ExamDateUtil.displayFormat.format(date2);
						apply_date = new StringBuilder(String.valueOf(apply_date)).append("-").
								append(temp).toString();
					}
					catch(ParseException e) {
						e.printStackTrace();
					}
				}

				String schedule_rq = EN_start.substring(0, 10);
				// Only a checkDeadline result of -1 offers this reminder; any other result leaves
				// checkFirst as it was.
				if(this.outer.checkDeadline(schedule_rq, 1) == -1) {
					this.outer.checkFirst.setVisibility(0);
					// buildRemindCode(type) gives the record id. The loop sets the checkbox
					// INVISIBLE when remindList already contains a bean with that id, so a stored
					// reminder is not offered twice. The loop keeps scanning after a match, which
					// only costs extra iterations.
					remidId = this.outer.buildRemindCode(1);
					for(int i = 0; i < this.outer.remindList.size(); ++i) {
						if(!remidId.equals(((ExamRemindBean)this.outer.remindList.get(i)).getRecordId())) {
							continue;
						}

						this.outer.checkFirst.setVisibility(4);
					}

					// The bean is built even when the checkbox ends up hidden. It carries the
					// fixed time "08:00", the schedule date, the course id and name, "0", the
					// formatted period and the study id as a string.
					this.outer.remindDay = new ExamRemindBean(remidId, this.outer.appManager.getStudyInfo(this.outer.activity).getName(),
							this.outer.getResources().getString(2131166287), this.outer.getResources().getString(
							2131166278), "", "08:00", schedule_rq, this.outer.appManager.getCurrentCourse(this.outer.activity).getId(),
							this.outer.appManager.getCurrentCourse(this.outer.activity).getName(), "0", apply_date, new StringBuilder(String
							.valueOf(this.outer.appManager.getStudyInfo(this.outer.activity).getId())).
							toString(), 0);	// 要放入数据库的提醒项
				}
			}

			// Same steps as the type-1 block, applied to the Ks start/end pair; it feeds
			// checkSecond and remindWeek.
			String EN_end = this.outer.resolveRemindDate(this.outer.examBatch.getKsStartTime(), this.outer.examBatch.getKsEndTime(), 2);
			if(EN_end != null) {
				// registrationTime becomes the formatted start date, then "start-end"; temp is
				// reused for each formatted date.
				String registrationTime = null, temp = null;
				if(this.outer.examBatch.getKsStartTime() != null) {
					try {
						Date date2 = ExamDateUtil.parseFormat.parse(this.outer.examBatch.getKsStartTime());
						temp = ExamDateUtil.displayFormat.format(date2);
						registrationTime = temp;
					}
					catch(ParseException e) {
						e.printStackTrace();
					}
				}

				if(this.outer.examBatch.getKsEndTime() != null) {
					try {
						Date date3 = ExamDateUtil.parseFormat.parse(this.outer.examBatch.getKsEndTime());
						temp = ExamDateUtil.displayFormat.format(date3);
						registrationTime = new StringBuilder(String.valueOf(registrationTime)).append("-").
								append(temp).toString();
					}
					catch(ParseException e) {
						e.printStackTrace();
					}
				}

				// The exam block uses type 2 both for the reminder date and for the comparison, as
				// the sign-up block uses its own type 1.
				String schedule_js = EN_end.substring(0, 10);
				if(this.outer.checkDeadline(schedule_js, 2) == -1) {
					this.outer.checkSecond.setVisibility(0);
					remidId = this.outer.buildRemindCode(2);

					for(int i = 0; i < this.outer.remindList.size(); ++i) {
						if(!remidId.equals(((ExamRemindBean)this.outer.remindList.get(i)).getRecordId())) {
							continue;
						}

						this.outer.checkSecond.setVisibility(4);
					}

					this.outer.remindWeek = new ExamRemindBean(remidId, this.outer.appManager.getStudyInfo(this.outer.activity).getName(),
							this.outer.getResources().getString(2131166287), this.outer.getResources().getString(
							2131166279), "", "08:00", schedule_js, this.outer.appManager.getCurrentCourse(this.outer.activity).getId(),
							this.outer.appManager.getCurrentCourse(this.outer.activity).getName(), "0", registrationTime, new StringBuilder(String
							.valueOf(this.outer.appManager.getStudyInfo(this.outer.activity).getId())).
							toString(), 0);
				}
			}

			// Type 3 passes null as the end time to resolveRemindDate. Its period text uses only
			// the formatted Ks start date, not CjTime.
			String zkz_pt = this.outer.resolveRemindDate(this.outer.examBatch.getCjTime(), null, 3);
			if(zkz_pt != null) {
				String registrationTime1 = null;
				String registrationTime2 = null;
				if(this.outer.examBatch.getKsStartTime() != null) {
					Date date1 = null;
					try {
						date1 = ExamDateUtil.parseFormat.parse(this.outer.examBatch.getKsStartTime());
						registrationTime1 = ExamDateUtil.displayFormat.format(date1);
						registrationTime2 = registrationTime1;
					}
					catch(ParseException e) {
						e.printStackTrace();
					}
				}

				String schedule_zkz = zkz_pt.substring(0, 10);
				if(this.outer.checkDeadline(schedule_zkz, 3) == -1) {
					this.outer.checkThird.setVisibility(0);
					remidId = this.outer.buildRemindCode(3);
					for(int i = 0; i < this.outer.remindList.size(); ++i) {
						if(!remidId.equals(((ExamRemindBean)this.outer.remindList.get(i)).getRecordId())) {
							continue;
						}

						this.outer.checkThird.setVisibility(4);
					}

					// This bean takes the type-3 label string, the schedule date cut from the
					// CjTime result, and registrationTime2 as its period text.
					this.outer.remindMonth = new ExamRemindBean(remidId, this.outer.appManager.getStudyInfo(this.outer.activity).getName(),
							this.outer.getResources().getString(2131166287), this.outer.getResources().getString(
							2131166280), "", "08:00", schedule_zkz, this.outer.appManager.getCurrentCourse(this.outer.activity).getId(),
							this.outer.appManager.getCurrentCourse(this.outer.activity).getName(), "0", registrationTime2, new StringBuilder(String
							.valueOf(this.outer.appManager.getStudyInfo(this.outer.activity).getId())).
							toString(), 0);
				}
			}

			// 没有可添加的提醒时提示
			if(this.outer.checkFirst.getVisibility() == 4 && this.outer.checkSecond.getVisibility() == 4 && this.outer.checkThird
					.getVisibility() == 4) {
				// When all three checkboxes are INVISIBLE, the dialog's button undoes the first
				// phase through ExamCalendClearListener, so the next press rebuilds instead of
				// saving.
				ConfirmDialog2.show(this.outer.activity, 2131165226, this.outer.getResources().getString(2131166323), 
						2131165228, new ExamCalendClearListener(((ExamCalendNextClickListener)this)));
			}
		}
	}
}
