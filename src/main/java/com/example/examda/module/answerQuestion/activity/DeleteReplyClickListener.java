/*
 * Handles the popup's delete action. It closes the popup window, then shows a ConfirmDialog2 whose
 * two buttons get a SearchCancelClickListener and a DeleteConfirmListener. Both are built with
 * this listener so they can reach the adapter and the activity.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class DeleteReplyClickListener implements View.OnClickListener
{
	final AskReplyListAdapter adapter;

	DeleteReplyClickListener(AskReplyListAdapter answerListAdapter)
	{
		this.adapter = answerListAdapter;
	}

	@Override
	public void onClick(View v)
	{
		adapter.activity.popupWindow.dismiss();
		ConfirmDialog2.show(adapter.activity.activity,
				adapter.activity.getResources().getString(R.string.aq06_login_delete_cancel),
				"删除回复", adapter.activity.getResources().getString(R.string.aq06_login_delete_cancel),
				adapter.activity.getResources().getString(R.string.aq06_login_delete_confirm), new SearchCancelClickListener(this), new DeleteConfirmListener(this));
	}
}
