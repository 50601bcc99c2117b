/*
 * Touch version of CheckBoxClickListener. On finger-down it reports the toggle to the activity and
 * then flips the box, so the change happens on press rather than on release.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

/**
 * 多选
 */
class CheckBoxTouchListener implements View.OnTouchListener {
	private final View view;
	private final String examId;
	private final CheckBox checkBox;
	private final String optionId;
	final NQ04_NewExActivity activity;

	CheckBoxTouchListener(NQ04_NewExActivity paramNQ04_NewExActivity, View paramView,
			CheckBox paramCheckBox, String paramString2, String paramString3) {
		this.activity = paramNQ04_NewExActivity;
		this.view = paramView;
		this.checkBox = paramCheckBox;
		this.examId = paramString2;
		this.optionId = paramString3;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.onCheckBoxToggled(view, this.checkBox, examId, optionId);
			this.checkBox.setChecked(!this.checkBox.isChecked());
			break;
		default:
			break;
		}

		// Returning true for every action consumes the whole gesture. The box's own click handling
		// therefore never toggles it a second time.
		return true;
	}
}
