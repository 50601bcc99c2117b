/*
 * Closes the popup, then posts message 1 to the activity's handler with a 50 ms delay, so the
 * handler's work runs after the dismissal rather than inside this click.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class PopupRefreshListener implements View.OnClickListener
{
	final AskReplyListAdapter	adapter;

	PopupRefreshListener(AskReplyListAdapter answerListAdapter)
	{
		this.adapter = answerListAdapter;
	}

	@Override
	public void onClick(View v)
	{
		adapter.activity.popupWindow.dismiss();
		adapter.activity.handler.sendEmptyMessageDelayed(1, 50);
	}
}
