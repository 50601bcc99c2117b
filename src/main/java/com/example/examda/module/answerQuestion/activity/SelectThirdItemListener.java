/*
 * Takes the last of each three time items, index 3 * position + 2 (position 1 gives index 5), as
 * selectedTime, then calls fillTimeItems.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SelectThirdItemListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;
	private final int position;

	SelectThirdItemListener(AQ08_FilterClassActivity activity, int position) {
		this.this$0 = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this$0.selectedTime = this$0.timeItems.get(3 * position + 2)
				.getValue();
		this$0.fillTimeItems();
	}
}
