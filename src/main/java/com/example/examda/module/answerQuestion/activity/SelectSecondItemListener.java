/*
 * Takes the value at timeItems index 3 * position + 1, for example index 4 for position 1, as the
 * filter's selectedTime, then calls fillTimeItems.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SelectSecondItemListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;
	private final int position;

	SelectSecondItemListener(AQ08_FilterClassActivity activity, int position) {
		this.this$0 = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this$0.selectedTime = this$0.timeItems.get(3 * position + 1)
				.getValue();
		this$0.fillTimeItems();
	}
}
