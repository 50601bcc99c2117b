/*
 * Handles a like tap on one reply. It always records the reply's id in the activity's replyId. If
 * the reply at position is not yet checked, it stores position in selectedPosition and starts
 * request 6 through the activity's loader; a checked reply only gets the already-liked toast.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.ReplyItem;
import com.ruking.library.core.util.ToastUtil;

class AvatarUploadCallback implements View.OnClickListener
{

	private final int	position;

	final AskReplyListAdapter		adapter;

	AvatarUploadCallback(AskReplyListAdapter answerListAdapter, int position)
	{
		this.adapter = answerListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		adapter.activity.replyId = ((ReplyItem) adapter.items.get(position)).getId();
		if (!((ReplyItem) adapter.items.get(position)).isChecked())
		{
			// selectedPosition is written only on the request path; the toast path leaves the
			// previous value in place.
			adapter.activity.selectedPosition = position;
			// request 6 likes the reply
			adapter.activity.loader.load (6, adapter.activity.callback);
		}
		else
		{
			ToastUtil.show(adapter.activity.activity,
					adapter.activity.activity.getResources().getString(R.string.aq06_already_like));
		}
	}
}
