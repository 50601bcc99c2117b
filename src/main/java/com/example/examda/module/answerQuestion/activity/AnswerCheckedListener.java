/*
 * Forwards each checked-button change of the RadioGroup to AQ10_MyAnswerActivity.onTabChecked,
 * passing the id of the newly checked button.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.RadioGroup;

class AnswerCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final AQ10_MyAnswerActivity this$0;

	AnswerCheckedListener(AQ10_MyAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int i) {
		this$0.onTabChecked(i);
	}
}
