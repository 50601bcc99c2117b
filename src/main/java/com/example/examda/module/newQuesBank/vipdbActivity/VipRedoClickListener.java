/*
 * Starts the exercise screen for a chapter group's VIP wrong questions. It retargets the host
 * activity's intent, so that intent's existing extras go along, and passes the chapter id as
 * typeId.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;

class VipRedoClickListener implements View.OnClickListener {

	

	private final KnowledgePoint examPoint;

	final VipChapterAdapter owner;

	VipRedoClickListener(VipChapterAdapter owner, KnowledgePoint examPoint) {
		this.owner = owner;
		this.examPoint = examPoint;
	}

	@Override
	public void onClick(View v) {
			Intent intent = owner.activity.getIntent();
			// If the activity has no intent, an empty one is used instead.
			if (intent == null)
				intent = new Intent();
			intent.setClass(owner.activity.activity, NQ04_NewExActivity.class);
			intent.putExtra("vipRedo", false);
			intent.putExtra("examType", 0);
			intent.putExtra("examFlag", ExamType.VIPERRORQUES.code);
			intent.putExtra("fromType", 8);
			// vipType is fixed at 1 for group rows, whatever the knowledge id.
			// ErrorRedoClickListener chooses 1 or 2 for child rows.
			intent.putExtra("vipType", 1);
			intent.putExtra("isPay", owner.activity.payStatus);
			intent.putExtra("classId", owner.activity.classId + "");
			intent.putExtra("isDisplayAnalyze", true);
			intent.putExtra("typeId", examPoint.getChapterId());
			owner.activity.startActivity(intent);
	}
}
