/*
 * Click listener whose onClick does nothing. Attaching it makes a view consume clicks without
 * acting on them.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
	final CourseGroupAdapter parent;

	NoOpClickListener(CourseGroupAdapter parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View v)
	{
	}
}
