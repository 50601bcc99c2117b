/*
 * Click listener for one question-count button. It calls selectButton with its position and 2,
 * then stores its count as selectedValue. ExamStartHandler sends that value with the request and
 * passes it to the exercise screen as qnum.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class QuestionCountClickListener implements View.OnClickListener {

	final NQ03_ChapterFilterActivity activity;

	private final int position;

	private final int questionNumber;

	QuestionCountClickListener(NQ03_ChapterFilterActivity activity, int position, int questionNumber) {
		this.activity = activity;
		this.position = position;
		this.questionNumber = questionNumber;
	}

	public void onClick(View view) {
		this.activity.selectButton(this.position, 2);
		this.activity.selectedValue = this.questionNumber;
	}
}
