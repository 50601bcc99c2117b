package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.model.ReplyItem;

/**
 * Tap handler on the first reply's plain text. It stores the question id as audioId and the first
 * reply's id as replyId, then asks the activity to run action 2 for this row with the flag false.
 */
class QuestionReplyPlayClickListener implements View.OnClickListener {
     final AnswerListAdapter adapter;
    private final AnswerDetail question;
    private final int position;
    private final AnswerHolder holder;
     QuestionReplyPlayClickListener(AnswerListAdapter aQ04_Answer_Details,
			AnswerDetail answerDetail, int position, AnswerHolder holder) {
		super();
		this.adapter = aQ04_Answer_Details;
		this.question = answerDetail;
		this.position = position;
		this.holder = holder;
	}
	public void onClick(View v) {
            adapter.activity.audioId = question.getId();
            // Reads the reply from the adapter's current list at click time rather than from the
            // captured question, so it uses whatever item now sits at this position.
            adapter.activity.replyId = ((ReplyItem) ((AnswerDetail) adapter.items.get(position)).getReplies().get(0))
                    .getId();
            // playPending is left as it is, unlike the question listeners.
            adapter.activity.handleAction(holder.replyContentText, 2, position, false, 0);
        }
    }
