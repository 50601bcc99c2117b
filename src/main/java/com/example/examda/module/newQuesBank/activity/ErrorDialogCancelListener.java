/*
 * Cancel-button handler for the wrong-question review login dialog; its onClick body is empty, so
 * a click runs no code here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ErrorDialogCancelListener implements View.OnClickListener
{
	final NavigationClickListener3	navigation;
	ErrorDialogCancelListener(NavigationClickListener3 navigation)
	{
		this.navigation = navigation;
	}

	@Override
	public void onClick(View v)
	{
		
	}
}
