/*
 * Shows a single reminder passed as reminddata. The title is its exam type; the date line combines
 * the first part of its official time with subject and area; the time range and the remind content
 * follow. The two buttons are handled by RemindTodayConfirmListener and CloseRemindTodayListener.
 * sendUpdateBroadcast sends the same up_ui broadcast as the reminder list screen.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;

/**
 * 考试提醒 跳转页面
 */
public class ER03_RemindTodayActivity extends BaseActivity {
	private Button confirmButton;
	private Button laterButton;
	private TextView titleView, dateView, timeView, placeView, tipView;
	ExamRemindBean remindData;

	@Override
	protected void onCreate(Bundle savedInterfaceState) {
		super.onCreate(savedInterfaceState);
		setContentView(R.layout.examination_remind_today);
		remindData = (ExamRemindBean) getIntent().getSerializableExtra("reminddata");
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.remindtitle);
		dateView = (TextView) findViewById(R.id.dateandtime);
		timeView = (TextView) findViewById(R.id.time2);
		placeView = (TextView) findViewById(R.id.places);
		tipView = (TextView) findViewById(R.id.title1);
		this.confirmButton = ((Button) findViewById(R.id.confirmStart));
		this.laterButton = ((Button) findViewById(R.id.remindLater));
		// Without reminddata the texts stay as laid out and only the buttons are wired.
		if (this.remindData != null) {
			titleView.setText(this.remindData.getExamType());
			// getOfficialTime must hold at least five characters or substring throws; only those
			// first five are shown.
			dateView.setText(this.remindData.getOfficialTime().substring(0, 5) + getResources().getString(R.string.tuxi) + "\t"
					+ this.remindData.getSubject() + "\t" + this.remindData.getArea() + getResources().getString(R.string.examination));
			tipView.setText(getResources().getString(R.string.notification_notice) + this.remindData.getExamType());
			// The time range is shown only when the official time does not contain the exammsg
			// string.
			if (!this.remindData.getOfficialTime().contains(getResources().getString(R.string.exammsg))) {
				timeView.setText(this.remindData.getTimeRange());
			}
			placeView.setText(getResources().getString(R.string.homework_time)+this.remindData.getRemindContent());
		}
		findViewById(R.id.confirmStart).setOnClickListener(new RemindTodayConfirmListener(this));
		findViewById(R.id.remindLater).setOnClickListener(new CloseRemindTodayListener(this));
	}

	public void sendUpdateBroadcast(String content) {
		Intent broadcasrIntent = new Intent();
		broadcasrIntent.putExtra("up_ui", content);
		broadcasrIntent.setAction("android.intent.action.test");
		sendBroadcast(broadcasrIntent);
	}
}
