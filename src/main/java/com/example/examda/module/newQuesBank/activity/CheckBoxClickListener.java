/*
 * Click handler for a multiple-choice option box. It reports the toggle to the activity, then
 * flips the box's checked state itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * 多选
 */
class CheckBoxClickListener implements View.OnClickListener {
	private final View view;
	private final CheckBox checkBox;
	private final String examId;
	private final String optionId;
	final NQ04_NewExActivity activity;

	CheckBoxClickListener(NQ04_NewExActivity paramNQ04_NewExActivity, View paramView,
			CheckBox paramCheckBox, String paramString2, String paramString3) {
		this.activity = paramNQ04_NewExActivity;
		this.view = paramView;
		this.checkBox = paramCheckBox;
		this.examId = paramString2;
		this.optionId = paramString3;
	}

	public void onClick(View paramView) {
		// The activity is told before the flip, so during this call it sees the state the box had
		// before the click.
		activity.onCheckBoxToggled(view, this.checkBox, examId, optionId);
		this.checkBox.setChecked(!this.checkBox.isChecked());
	}
}
