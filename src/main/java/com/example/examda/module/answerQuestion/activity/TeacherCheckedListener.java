/*
 * Hands each checked change of the RadioGroup to AQ11_TeacherActivity.onTabChecked, passing the id
 * of the newly checked button.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.RadioGroup;

class TeacherCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final AQ11_TeacherActivity this$0;

	TeacherCheckedListener(AQ11_TeacherActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int i) {
		this$0.onTabChecked(i);
	}
}
