/*
 * Cancel-button handler for the notes login dialog; its onClick body is empty, so a click runs no
 * code here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoteDialogCancelListener implements View.OnClickListener
{
	final NavigationClickListener3	navigation;
	NoteDialogCancelListener(NavigationClickListener3 navigation)
	{
		this.navigation = navigation;
	}

	@Override
	public void onClick(View v)
	{
		
	}
}
