/*
 * Confirm button of the delete-reply dialog. It reaches the activity through the
 * DeleteReplyClickListener that built the dialog and starts request 7 with the activity's shared
 * callback.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener
{
	final DeleteReplyClickListener	listener;

	DeleteConfirmListener(DeleteReplyClickListener deleteReplyClickListener)
	{
		this.listener = deleteReplyClickListener;
	}

	@Override
	public void onClick(View v)
	{
		// request 7 deletes the reply
		listener.adapter.activity.loader.load (7, 
				listener.adapter.activity.callback);
	}
}
