/*
 * Switches the ranking screen to the tab whose index (1 to 3) this listener was built with, stores
 * it as the string rankType, and rebuilds the list area.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * A ranking tab (rank type 1, 2 or 3): marks it and shows its ranking list.
 */
class RankTabClickListener implements View.OnClickListener {
	final NQ15_RankingListActivity02 activity;
	private final int index;

	RankTabClickListener(NQ15_RankingListActivity02 activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.rankType = String.valueOf(index);
		// Exactly one tab is selected at a time; the other indicators become INVISIBLE rather than
		// GONE, so they keep their space.
		activity.tabTextFirst.setSelected(index == 1);
		activity.tabTextSecond.setSelected(index == 2);
		activity.tabTextThird.setSelected(index == 3);
		activity.indicatorFirst.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
		activity.indicatorSecond.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
		activity.indicatorThird.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
		// The container holds only the newly built rank view.
		activity.container.removeAllViews();
		activity.container.addView(activity.createRankView());
	}
}
