/*
 * Back button listener that finishes the ranking activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 返回: closes the ranking screen.
 */
class RankingBackClickListener implements View.OnClickListener {
	final NQ15_RankingListActivity01 activity;

	RankingBackClickListener(NQ15_RankingListActivity01 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
