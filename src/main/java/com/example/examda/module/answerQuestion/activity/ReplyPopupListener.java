/*
 * Opens popup type 2 for the question content, anchored at holder.contentView with its text and
 * true as the fourth argument. The checked flag is read from the activity's detail at click time.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class ReplyPopupListener implements View.OnClickListener
{
	private final AnswerViewHolder	holder;
	final AskReplyListAdapter			adapter;

	ReplyPopupListener(AskReplyListAdapter answerListAdapter,
			AnswerViewHolder holder)
	{
		this.adapter = answerListAdapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		boolean checked = adapter.activity.detail.isChecked();
		adapter.showPopup (holder.contentView, 2, holder.contentView
				.getText().toString(), true, checked);
	}
}
