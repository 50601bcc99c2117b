/*
 * Each click flips the activity's booFlag, marks rankLabel selected to match it, and replaces the
 * container's content with a newly built rank view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * The bottom bar switches the ranking between the user's area and the whole country.
 */
class TabToggleListener implements View.OnClickListener {
	final NQ15_RankingListActivity01 activity;

	TabToggleListener(NQ15_RankingListActivity01 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.booFlag = !activity.booFlag;
		activity.rankLabel.setSelected(activity.booFlag);
		// Clearing first leaves exactly one rank view in the container.
		activity.container.removeAllViews();
		activity.container.addView(activity.createRankView());
	}
}
