package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.model.ReplyItem;

/**
 * Tap handler on the text inside a reply's audio clip view. It stores the question id as audioId
 * and the first reply's id as replyId, then asks the activity to run action 2 for this row with
 * the flag true.
 */
class ReplyAudioPlayListener implements View.OnClickListener {
			 final AnswerListAdapter adapter;
			     ReplyAudioPlayListener(AnswerListAdapter aQ04_Answer_Details,
						AnswerDetail answerDetail, int position, AnswerHolder holder) {
					super();
					this.adapter = aQ04_Answer_Details;
					this.question = answerDetail;
					this.position = position;
					this.holder = holder;
				}

				private final AnswerDetail question;
                 private final int position;
             private final AnswerHolder holder;

                public void onClick(View v) {
                    adapter.activity.audioId = question.getId();
                    // Looks up the reply through adapter.items at the captured position when
                    // tapped. This expects the row at that position to still have at least one
                    // reply.
                    adapter.activity.replyId = ((ReplyItem) ((AnswerDetail) adapter.items.get(position)).getReplies().get(0))
                            .getId();
                    adapter.activity.handleAction(holder.replyContentText, 2, position, true, 0);
                }
            }
