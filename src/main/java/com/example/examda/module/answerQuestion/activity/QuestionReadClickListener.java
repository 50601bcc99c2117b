package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.model.AnswerDetail;

/**
 * Tap handler on a plain (non-audio) question's text. It matches the audio variant, but passes
 * false as handleAction's fourth argument.
 */
class QuestionReadClickListener implements View.OnClickListener {
			 final AnswerListAdapter adapter;
		     QuestionReadClickListener(AnswerListAdapter aQ04_Answer_Details,
					AnswerDetail answerDetail, AnswerHolder holder, int position) {
				super();
				this.adapter = aQ04_Answer_Details;
				this.question = answerDetail;
				this.holder = holder;
				this.position = position;
			}

			private final AnswerDetail question;
             private final AnswerHolder holder;
             private final int position;

            public void onClick(View v) {
                adapter.activity.audioId = question.getId();
                adapter.activity.questionId = question.getId();
                // Sets playPending just as the audio variant does, so the question's praise
                // animation takes priority on the next redraw.
                adapter.activity.playPending = true;
                adapter.activity.handleAction(holder.questionText, 1, position, false, question.getType());
            }
        }
