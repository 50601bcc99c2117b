/*
 * Keeps the activity's multiChoiceSelection in step with a RadioGroup by storing the checked
 * button id minus 11.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

class MultiChoiceChangeListener implements RadioGroup.OnCheckedChangeListener {
	final NQ04_NewExActivity activity;

	MultiChoiceChangeListener(NQ04_NewExActivity paramNQ04_NewExActivity) {
		this.activity = paramNQ04_NewExActivity;
	}

	public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
		// For example, checked id 12 becomes selection 1 and id 11 becomes 0.
		paramInt -= 11;
		if (paramInt == activity.multiChoiceSelection) {
			return;
		}
		activity.multiChoiceSelection = paramInt;
	}
}
