/*
 * Switches the detail text between a two-line limit and no limit each time it is tapped.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * A tap on the question's detail text shows it whole or folds it back to two lines.
 */
class DetailToggleListener implements View.OnClickListener {
	final AQ05_Ask_Details details;

	DetailToggleListener(AQ05_Ask_Details details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		// Any limit other than 2 folds back to 2 on the next tap, including the unlimited
		// Integer.MAX_VALUE.
		details.detailText.setMaxLines(details.detailText.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
	}
}
