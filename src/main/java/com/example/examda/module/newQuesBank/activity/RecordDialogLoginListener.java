/*
 * Login-button handler for the dialog shown when the practice record entry is tapped while signed
 * out; it starts the user login screen, using the activity held by the navigation listener as the
 * intent's context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class RecordDialogLoginListener implements View.OnClickListener
{
	final NavigationClickListener3	navigation;
	RecordDialogLoginListener(NavigationClickListener3 navigation)
	{
		this.navigation = navigation;
	}

	@Override
	public void onClick(View v)
	{
		navigation.activity.startActivity( new Intent( navigation.activity.activity , O01_UserLoginActivity.class ) );
	}
}
