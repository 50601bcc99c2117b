/*
 * Keeps the activity's singleChoiceSelection in step with a RadioGroup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

/**
 * 单选
 */
class SingleChoiceChangeListener implements RadioGroup.OnCheckedChangeListener {
	final NQ04_NewExActivity activity;

	SingleChoiceChangeListener(NQ04_NewExActivity paramNQ04_NewExActivity) {
		this.activity = paramNQ04_NewExActivity;
	}

	public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
		// The checked id minus 1 is stored, so id 1 gives selection 0 and id 3 gives 2.
		// MultiChoiceChangeListener subtracts 11 instead.
		paramInt -= 1;
		if (paramInt == activity.singleChoiceSelection) {
			return;
		}
		activity.singleChoiceSelection = paramInt;
	}
}
