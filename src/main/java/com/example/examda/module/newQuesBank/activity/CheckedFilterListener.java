/*
 * Checkbox listener that stores the filter choice on the activity: checked sets filterFlag to 0
 * and unchecked sets it to 1. ExamStartHandler sends this value with the exercise request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CompoundButton;

class CheckedFilterListener implements CompoundButton.OnCheckedChangeListener {

	final NQ03_ChapterFilterActivity activity;

	CheckedFilterListener(NQ03_ChapterFilterActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
	{
		if (paramBoolean) {
			this.activity.filterFlag = 0;
		} else {
			this.activity.filterFlag = 1;
		}
	}
}
