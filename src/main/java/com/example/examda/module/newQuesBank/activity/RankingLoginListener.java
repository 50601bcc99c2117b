/*
 * Login-button handler for the ranking screen; it starts O01_UserLoginActivity, using the screen's
 * activity field as the intent's context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class RankingLoginListener implements View.OnClickListener
{
	final NQ15_RankingListActivity03	activity;
	RankingLoginListener(NQ15_RankingListActivity03 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity( new Intent( activity.activity , O01_UserLoginActivity.class ) );
	}
}
