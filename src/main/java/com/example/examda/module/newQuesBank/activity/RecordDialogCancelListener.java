/*
 * Cancel-button handler for the practice record login dialog; its onClick body is empty, so a
 * click runs no code here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RecordDialogCancelListener implements View.OnClickListener
{
	final NavigationClickListener3	navigation;
	RecordDialogCancelListener(NavigationClickListener3 navigation)
	{
		this.navigation = navigation;
	}

	@Override
	public void onClick(View v)
	{
		
	}
}
