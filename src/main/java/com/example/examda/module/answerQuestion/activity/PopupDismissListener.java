/*
 * When the popup closes, it asks the activity's own list adapter to refresh, so the rows redraw
 * with current data.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
	final AskReplyListAdapter	adapter;

	PopupDismissListener(AskReplyListAdapter answerListAdapter)   
	{
		this.adapter = answerListAdapter;
	}

	@Override
	public void onDismiss()
	{
		adapter.activity.adapter.notifyDataSetChanged();
	}
}
