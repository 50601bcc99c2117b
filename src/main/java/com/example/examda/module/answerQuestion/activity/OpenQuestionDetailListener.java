package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.answerQuestion.model.AnswerDetail;

/**
 * Opens the question detail screen for one list item when its "more replies" link is tapped. Only
 * the item's id is passed.
 */
class OpenQuestionDetailListener implements View.OnClickListener {
				 final AnswerListAdapter adapter;
				 OpenQuestionDetailListener(AnswerListAdapter aQ04_Answer_Details,
						AnswerDetail question) {
					super();
					this.adapter = aQ04_Answer_Details;
					this.question = question;
				}

				private final AnswerDetail question;

                public void onClick(View v) {
                    Intent intent = new Intent(adapter.activity.activity, AQ05_Ask_Details.class);
                    intent.putExtra("id", question.getId());
                    // Started for a result with request code 1, so the activity's result handler
                    // can refresh the list when the detail screen returns.
                    adapter.activity.activity.startActivityForResult(intent, 1);
                }
            }
