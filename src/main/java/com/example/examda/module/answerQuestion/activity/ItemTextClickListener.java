package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.model.ReplyItem;

/**
 * Opens the reply popup, type 1, from a tap on reply text, anchored above the text. replyId and
 * selectedPosition are set first so the popup acts on this reply.
 */
class ItemTextClickListener implements View.OnClickListener
{
	private final int				position;
	private final ReplyItem			reply;
	private final AnswerViewHolder	holder;
	final AskReplyListAdapter			adapter;

	ItemTextClickListener(AskReplyListAdapter answerListAdapter, int position, ReplyItem item,
			AnswerViewHolder holder2)
	{
		this.adapter = answerListAdapter;
		this.position = position;
		this.reply = item;
		this.holder = holder2;
	}

	@Override
	public void onClick(View v)
	{
		ReplyItem item = (ReplyItem) adapter.items.get(position);
		adapter.activity.replyId = item.getId();
		adapter.activity.selectedPosition = position;
		boolean checked = reply.isChecked();
		adapter.showPopup (holder.replyContentView, 1, holder.replyContentView
				.getText().toString(), false, checked);
	}
}
