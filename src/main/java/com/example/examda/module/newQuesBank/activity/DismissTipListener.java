/*
 * Removes the ranking screen's header layout on click by setting it to GONE, so the rows below
 * move up.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissTipListener implements View.OnClickListener
{
	final NQ15_RankingListActivity03	activity;
	DismissTipListener(NQ15_RankingListActivity03 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.headerLayout.setVisibility( View.GONE );
	}
}
