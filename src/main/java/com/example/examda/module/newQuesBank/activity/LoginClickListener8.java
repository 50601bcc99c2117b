/*
 * Opens the user login screen when clicked, using the activity reached through the collect-entry
 * listener both as the intent context and to start the activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener8 implements android.view.View.OnClickListener
{
    final CollectEntryClickListener listener;

    LoginClickListener8(CollectEntryClickListener collectentryclicklistener)
    {
        listener = collectentryclicklistener;
    }
    
	public void onClick(View view) {
		 Intent intent = new Intent(listener.activity.activity,
		         O01_UserLoginActivity.class);
		 listener.activity.startActivity(intent);
		
	}

}
