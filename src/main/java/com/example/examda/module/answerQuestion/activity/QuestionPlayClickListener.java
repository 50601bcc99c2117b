package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.model.AnswerDetail;

/**
 * Tap handler on an audio question's text. It stores the question id as both audioId and
 * questionId and raises playPending. It then asks the activity to run action 1 for this row with
 * the flag true and the question type.
 */
class QuestionPlayClickListener implements View.OnClickListener {
final             AnswerListAdapter adapter;
private final AnswerDetail question;
         private final AnswerHolder holder;
         private final int position;
         QuestionPlayClickListener(AnswerListAdapter aQ04_Answer_Details,
    			AnswerDetail answerDetail, AnswerHolder holder, int position) {
    		super();
    		this.adapter = aQ04_Answer_Details;
    		this.question = answerDetail;
    		this.holder = holder;
    		this.position = position;
    	}
        public void onClick(View v) {
            adapter.activity.audioId = question.getId();
            adapter.activity.questionId = question.getId();
            // With playPending set, the next bind plays the question's pending praise animation
            // and skips the reply's.
            adapter.activity.playPending = true;
            // The holder is captured at bind time, so a recycled row's questionText may by now
            // show a different item.
            adapter.activity.handleAction(holder.questionText, 1, position, true, question.getType());
        }
    }
