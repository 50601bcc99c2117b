/*
 * Handles a tap on a chapter group row's left button by showing a confirm dialog, with null as its
 * second argument. The dialog's confirm and cancel listeners both start the exam for this point
 * and differ only in the boolean they pass.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.view.dialog.ConfirmDialog3;

class ExamPointPromptListener implements View.OnClickListener {

	

	private final KnowledgePoint examPoint;

	final VipChapterAdapter owner;

	ExamPointPromptListener(VipChapterAdapter owner, KnowledgePoint examPoint) {
		this.owner = owner;
		this.examPoint = examPoint;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog3.show(owner.activity.activity, null, new ExamPointConfirmListener(this, examPoint), new ExamPointCancelListener(this, examPoint));
	}
}
