/*
 * Opens popup type 2 for the question text in holder.contentView, passing false as the fourth
 * argument. The checked flag is read from the activity's detail at the moment of the click.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class ReplyTextClickListener implements View.OnClickListener
{
	private final AnswerViewHolder	holder;
	final AskReplyListAdapter			adapter;

	ReplyTextClickListener(AskReplyListAdapter answerListAdapter,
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
				.getText().toString(), false, checked);
	}
}
