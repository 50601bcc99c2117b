/*
 * Binds the list screen's reminders to rows, reading activity.remindList directly on every call,
 * so a reassigned list shows up after notifyDataSetChanged. Each row shows the reminder's text
 * fields, an exam-type label, an icon and a colour bar chosen from its exam type and overdue
 * value, and a checkbox whose image follows the item's flag. A per-row click listener toggles that
 * flag in place.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

import java.util.List;

class ExamRemindAdapter extends BaseAdapter {
	final ER01_ExaminationRemind activity;
	private Context context;
	private LayoutInflater inflater;

	public ExamRemindAdapter(ER01_ExaminationRemind remind, Context c, List list) {
		super();
		activity = remind;
		inflater = LayoutInflater.from(c);
		context = c;
	}

	public int getCount() {
		return activity.remindList.size();
	}

	public Object getItem(int i) {
		return activity.remindList.get(i);
	}

	/**
	 * The position itself serves as the id, so an id follows the row's place in the list rather
	 * than the reminder.
	 */
	public long getItemId(int i) {
		return i;
	}

	public View getView(int CheckPosition, View convertView, ViewGroup arg2) {
		ExamRemindViewHolder viewholder;

		// Child views are inflated and looked up only for a fresh row; a recycled row reuses the
		// holder saved in its tag, which avoids repeating the findViewById calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_exam_reminder, arg2, false);
			viewholder = new ExamRemindViewHolder(this);
			viewholder.remindLayout = (LinearLayout) convertView.findViewById(R.id.ll_remind);
			viewholder.subjectText = (TextView) convertView.findViewById(R.id.tv_dept_name);
			viewholder.areaText = (TextView) convertView.findViewById(R.id.tv_area);
			viewholder.officialTimeText = (TextView) convertView.findViewById(R.id.tv_puoserver_time);
			viewholder.daysText = (TextView) convertView.findViewById(R.id.tv_reminder_time);
			viewholder.remindContentText = (TextView) convertView.findViewById(R.id.tv_reminder_info);
			viewholder.overdueFlagImage = (ImageView) convertView.findViewById(R.id.iv_flag_remind);
			viewholder.examTypeText = (TextView) convertView.findViewById(R.id.tv_aimed_exam);
			viewholder.examIconImage = (ImageView) convertView.findViewById(R.id.iv_aimed_icon);
			viewholder.colorBarImage = (ImageView) convertView.findViewById(R.id.iv_remind_is_support);
			viewholder.checkboxImage = (ImageView) convertView.findViewById(R.id.iv_checkbox);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ExamRemindViewHolder) convertView.getTag();
		}

		// INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does not shift
		// when editing mode is toggled.
		if (activity.editing) {
			viewholder.checkboxImage.setVisibility(View.VISIBLE);
		} else {
			viewholder.checkboxImage.setVisibility(View.INVISIBLE);
		}
		// 渲染视图
		// 设置科系名称
		viewholder.subjectText.setText(activity.remindList.get(CheckPosition).getSubject());
		// 考试地点
		viewholder.areaText.setText(activity.remindList.get(CheckPosition).getArea());
		// 设置官网时间
		viewholder.officialTimeText.setText(activity.remindList.get(CheckPosition).getOfficialTime());
		// 距离天数
		viewholder.daysText.setText(activity.remindList.get(CheckPosition).getTimeTypeDay());
		// 设置提醒内容
		viewholder.remindContentText.setText(activity.remindList.get(CheckPosition).getRemindContent());

		// The exam type is matched against string resources, so it must equal the current resource
		// text; a type that matches neither bt_high_exam nor bt_tech_exam falls to the last branch
		// and is labelled act_remide_recontinue_education.
		if (activity.remindList.get(CheckPosition).getExamType().equals(activity.getResources().getString(R.string.bt_high_exam))) {
			viewholder.examTypeText.setText(activity.getResources().getString(R.string.act_remide_high_exam));
			// Overdue is compared as a string. "0" gives the type's own colour and hides the flag
			// image; any other value gives the grey #b3b3b3 bar, and "2" selects one flag image
			// while every other value selects another.
			if (activity.remindList.get(CheckPosition).getOverdue().equals("0")) {
				// 表示还没过期
				viewholder.examIconImage.setBackgroundResource(2130838091);
				viewholder.colorBarImage.setBackgroundColor(Color.parseColor("#e13b29"));
				viewholder.overdueFlagImage.setVisibility(View.GONE);
			} else {
				// 已经过期
				viewholder.examIconImage.setBackgroundResource(2130838092);
				viewholder.colorBarImage.setBackgroundColor(Color.parseColor("#b3b3b3"));
				if (activity.remindList.get(CheckPosition).getOverdue().equals("2")) {
					viewholder.overdueFlagImage.setBackgroundResource(2130838099);
					viewholder.overdueFlagImage.setVisibility(View.VISIBLE);
				} else {
					viewholder.overdueFlagImage.setBackgroundResource(2130838098);
				}
			}
		} else if (activity.remindList.get(CheckPosition).getExamType().equals(activity.getResources().getString(R.string.bt_tech_exam))) {
			viewholder.examTypeText.setText(activity.getResources().getString(R.string.act_remide_tech_exam));
			if (activity.remindList.get(CheckPosition).getOverdue().equals("0")) {
				// 表示还没过期
				viewholder.examIconImage.setBackgroundResource(2130838096);
				viewholder.colorBarImage.setBackgroundColor(Color.parseColor("#f9b51a"));
				viewholder.overdueFlagImage.setVisibility(View.GONE);
			} else {
				// 已经过期
				viewholder.examIconImage.setBackgroundResource(2130838097);
				viewholder.colorBarImage.setBackgroundColor(Color.parseColor("#b3b3b3"));
				// In this branch the flag image is made visible for every overdue value before the
				// "2" check picks its image.
				viewholder.overdueFlagImage.setVisibility(View.VISIBLE);
				if (activity.remindList.get(CheckPosition).getOverdue().equals("2")) {
					viewholder.overdueFlagImage.setBackgroundResource(2130838099);
					viewholder.overdueFlagImage.setVisibility(View.VISIBLE);
				} else {
					viewholder.overdueFlagImage.setBackgroundResource(2130838098);
				}
			}
		} else {
			viewholder.examTypeText.setText(activity.getResources().getString(R.string.act_remide_recontinue_education));
			if (activity.remindList.get(CheckPosition).getOverdue().equals("0")) {
				// 表示还没过期
				viewholder.examIconImage.setBackgroundResource(2130838093);
				viewholder.colorBarImage.setBackgroundColor(Color.parseColor("#47a8ef"));
				viewholder.overdueFlagImage.setVisibility(View.GONE);
			} else {
				// 已经过期
				viewholder.examIconImage.setBackgroundResource(2130838094);
				viewholder.colorBarImage.setBackgroundColor(Color.parseColor("#b3b3b3"));
				viewholder.overdueFlagImage.setVisibility(View.VISIBLE);
				if (activity.remindList.get(CheckPosition).getOverdue().equals("2")) {
					viewholder.overdueFlagImage.setBackgroundResource(2130838099);
					viewholder.overdueFlagImage.setVisibility(View.VISIBLE);
				} else {
					viewholder.overdueFlagImage.setBackgroundResource(2130838098);
				}
			}
		}
		// 是否被选中
		if (activity.remindList.get(CheckPosition).getFlag() == 1) {
			// The checkbox image and the row click listener are both reset on every bind, because
			// a recycled row may still show the previous item's state and carry its position.
			viewholder.checkboxImage.setImageResource(R.drawable.checkbox_yes);
		} else {
			viewholder.checkboxImage.setImageResource(R.drawable.checkbox_no);
		}
		// 添加内部监听
		viewholder.remindLayout.setOnClickListener(new ItemCheckToggleListener(this, CheckPosition, viewholder));

		return convertView;
	}
}
