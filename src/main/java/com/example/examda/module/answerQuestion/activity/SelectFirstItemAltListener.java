/*
 * Sets the filter activity's selectedTime to the value of the time item at index 3 * position
 * (position 2 gives index 6), then calls fillTimeItems.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SelectFirstItemAltListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;
	private final int position;

	SelectFirstItemAltListener(AQ08_FilterClassActivity activity,
                               int position) {
		this.this$0 = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this$0.selectedTime = this$0.timeItems.get(3 * position)
				.getValue();
		this$0.fillTimeItems();
	}
}
