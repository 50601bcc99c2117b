/*
 * Restarts task 1, the list request, through the activity's loader and listener. A tap therefore
 * reloads the groups for the current tab and page.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 刷新列表监听
 *
 */
class SpecialisedRefreshClickListener implements OnClickListener
{
	final NQ29_SpecialisedListActivity activity;
	
	SpecialisedRefreshClickListener(NQ29_SpecialisedListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.loader.startTask(1, activity.listener);
	}
}
