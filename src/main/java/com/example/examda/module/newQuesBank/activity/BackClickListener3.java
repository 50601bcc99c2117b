/*
 * Back action for the answer sheet; it runs the activity's normal back handling.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {

	BackClickListener3(NQ05_AnswerSheetActivity activity) {
		this.activity = activity;
	}

	final NQ05_AnswerSheetActivity activity;

	public void onClick(View v) {
		activity.onBackPressed();
	}
}
