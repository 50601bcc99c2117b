/*
 * Confirm button of the dialog opened by ExamPointPromptListener. It reaches the activity through
 * the prompt listener's adapter and starts the exam for the stored point with true.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.KnowledgePoint;

class ExamPointConfirmListener implements View.OnClickListener {

	

	private final KnowledgePoint examPoint;

	final ExamPointPromptListener owner;

	ExamPointConfirmListener(ExamPointPromptListener owner, KnowledgePoint examPoint) {
		this.owner = owner;
		this.examPoint = examPoint;
	}

	@Override
	public void onClick(View v) {
		owner.owner.activity.startExam(examPoint, true);
	}
}
