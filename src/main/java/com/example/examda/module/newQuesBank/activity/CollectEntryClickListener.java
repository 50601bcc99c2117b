/*
 * Handles a tap on the collection entry. A signed-out user, meaning an empty user profile, gets a
 * ConfirmDialog2 offering login. A signed-in user goes straight to NQ21_CollectActivity, along
 * with any extras the host activity was started with.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class CollectEntryClickListener implements View.OnClickListener
{
	final NQ01_NewQuestionDbActivity	activity;
	CollectEntryClickListener(NQ01_NewQuestionDbActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if ( activity.appManager.isUserProfileEmpty( activity.activity ) )
		{
			// 用户未登录
			ConfirmDialog2.show(activity.activity , R.string.login_dialog_title , activity.getString(
				R.string.login_dialog_content ) , R.string.go_to_login , R.string.dialog_cancel_button_default ,
				new LoginClickListener8(this), new EmptyClickListener4(this));
		}
		else
		{
			// 用户已经登录
			if ( activity.getIntent().getExtras() != null )
			{
				// Forwarding the launch extras lets the collection screen see the same context
				// this screen was opened with.
				activity.startActivity( new Intent( activity.activity , NQ21_CollectActivity.class )
					.putExtras( activity.getIntent().getExtras() ) );
			}
			else
			{
				activity.startActivity( new Intent( activity.activity , NQ21_CollectActivity.class ) );
			}
		}
	}// end onClick()
}
