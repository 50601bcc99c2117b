/*
 * Like handler for the question item at position. If that AnswerDetail is not yet checked, it
 * records position in the activity's selectedPosition and starts request 5 with the activity's
 * shared callback; otherwise it shows the already-liked toast. Unlike the reply path, it sets no
 * replyId.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.ruking.library.core.util.ToastUtil;

class CorePointFragmentB implements View.OnClickListener
{

	private final int	position;

	final AskReplyListAdapter		adapter;

	CorePointFragmentB(AskReplyListAdapter answerListAdapter, int position)
	{
		this.adapter = answerListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// The item at position is cast to AnswerDetail, so this listener must only be bound to a
		// question row.
		if (!((AnswerDetail) adapter.items.get(position)).isChecked())
		{
			adapter.activity.selectedPosition = position;
			// request 5 likes the question
			adapter.activity.loader.load (5, adapter.activity.callback);
		}
		else
		{
			ToastUtil.show(adapter.activity.activity,
					adapter.activity.activity.getResources().getString(R.string.aq06_already_like));
		}
	}
}
