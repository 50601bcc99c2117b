/*
 * Keeps the views of one exam-reminder row so that a recycled row can be filled again without new
 * lookups. The constructor sets only the owning adapter; every view field stays null until
 * something assigns it.
 */
package com.example.examda.module.examinationRemind.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 考试提醒列表项的视图缓存
 */
final class ExamRemindViewHolder {
	final ExamRemindAdapter owner;
	LinearLayout remindLayout;
	TextView subjectText;
	TextView areaText;
	TextView officialTimeText;
	TextView daysText;
	TextView remindContentText;
	ImageView overdueFlagImage;
	TextView examTypeText;
	ImageView examIconImage;
	ImageView colorBarImage;
	ImageView checkboxImage;

	ExamRemindViewHolder(ExamRemindAdapter owner) {
		this.owner = owner;
	}
}
