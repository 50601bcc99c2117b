/*
 * Hides the ranking screen's header layout on click, using GONE so it also stops taking up space
 * in the layout.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissHintListener implements View.OnClickListener
{
	final NQ15_RankingListActivity03	activity;
	DismissHintListener(NQ15_RankingListActivity03 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.headerLayout.setVisibility( View.GONE );
	}
}
