/*
 * Opens the reply popup, type 1, for one reply, anchored at the holder's reply text and passing
 * true as the fourth argument. Before opening, it stores that reply's id in the activity's shared
 * replyId.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.model.ReplyItem;

class AskItemClickListener implements View.OnClickListener
{

	private final int				position;
	private final ReplyItem			reply;
	final AskReplyListAdapter			adapter;
	private final AnswerViewHolder	holder;

	AskItemClickListener(AskReplyListAdapter answerListAdapter, int position, ReplyItem item,
			AnswerViewHolder holder)
	{
		this.adapter = answerListAdapter;
		this.position = position;
		this.reply = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		// The id is read from the adapter's current list at position, but the checked flag comes
		// from the reply captured when the listener was built.
		ReplyItem tmp = (ReplyItem) adapter.items.get(position);
		adapter.activity.replyId = tmp.getId();
		boolean checked = reply.isChecked();
		adapter.showPopup (holder.replyContentView, 1, holder.replyContentView
				.getText().toString(), true, checked);
	}
}
