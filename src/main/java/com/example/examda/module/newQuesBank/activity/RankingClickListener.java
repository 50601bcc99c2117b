/*
 * Opens NQ15_RankingListActivity01 from the question-bank screen, with flag 1 in the intent.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class RankingClickListener implements View.OnClickListener {

	RankingClickListener(NQ01_NewQuestionDbActivity activity) {
		this.activity = activity;
	}

	final NQ01_NewQuestionDbActivity activity;

	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, NQ15_RankingListActivity01.class);
		intent.putExtra("flag", 1);
		activity.startActivity(intent);
	}
}
