/*
 * Forwards each checked-state change of a compound button to NR06_LearningRecordActivity.showList,
 * passing the new checked value unchanged.
 */
package com.example.examda.module.review.newActivity;

import android.widget.CompoundButton;

class LearningRecordCheckListener implements CompoundButton.OnCheckedChangeListener {
	final NR06_LearningRecordActivity activity;

	LearningRecordCheckListener(NR06_LearningRecordActivity activity) {
		this.activity = activity;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.showList(isChecked);
	}
}
