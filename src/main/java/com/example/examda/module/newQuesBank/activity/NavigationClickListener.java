/*
 * Click handler that forwards every click to the activity's handleSubmitCheck and holds no state
 * of its own.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NavigationClickListener implements View.OnClickListener
{

	final NQ04_NewExActivity activity;

	NavigationClickListener(NQ04_NewExActivity paramNQ04_NewExActivity)
	{
		activity = paramNQ04_NewExActivity;
	}

	public void onClick(View paramView)
	{
		activity.handleSubmitCheck();
	}
}
