/*
 * Routes the report's back button to the activity's own back handling, so whatever onBackPressed
 * does there applies.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 返回
 *
 */
class ExerReportBackListener implements OnClickListener
{
	final NQ32_ExerReportActivity activity;
	
	ExerReportBackListener(NQ32_ExerReportActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
	
}
