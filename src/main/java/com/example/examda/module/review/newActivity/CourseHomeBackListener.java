/*
 * Click listener that makes a view behave like the system back key by forwarding to the home
 * activity's onBackPressed.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class CourseHomeBackListener implements View.OnClickListener
{
	final NR01_CourseHomeActivity activity;

	CourseHomeBackListener(NR01_CourseHomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
