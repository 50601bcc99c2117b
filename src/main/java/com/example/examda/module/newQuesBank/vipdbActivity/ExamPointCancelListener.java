/*
 * Cancel button of the dialog opened by ExamPointPromptListener. It still starts the exam for the
 * stored point, but passes false where the confirm button passes true.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.KnowledgePoint;

class ExamPointCancelListener implements View.OnClickListener {

	

	private final KnowledgePoint examPoint;

	final ExamPointPromptListener owner;

	ExamPointCancelListener(ExamPointPromptListener owner, KnowledgePoint examPoint) {
		this.owner = owner;
		this.examPoint = examPoint;
	}

	@Override
	public void onClick(View v) {
		owner.owner.activity.startExam(examPoint, false);
	}
}
