/*
 * Starts the exercise screen for the wrong questions of one chapter child row. It retargets the
 * host activity's intent, marks it with the VIP wrong-question exam flag, and passes the chapter
 * id as typeId.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;

class ErrorRedoClickListener implements View.OnClickListener {

	
	private final KnowledgePoint examPoint;

	final VipChapterAdapter owner;

	ErrorRedoClickListener(VipChapterAdapter owner, KnowledgePoint examPoint) {
		this.owner = owner;
		this.examPoint = examPoint;
	}

	@Override
	public void onClick(View v) {
			Intent intent = owner.activity.getIntent();
			if (intent == null)
				intent = new Intent();
			intent.setClass(owner.activity.activity, NQ04_NewExActivity.class);
			intent.putExtra("vipRedo", false);
			intent.putExtra("examType", 0);
			intent.putExtra("examFlag", ExamType.VIPERRORQUES.code);
			intent.putExtra("fromType", 8);
			// Unlike VipRedoClickListener, which always sends vipType 1, this picks 1 for
			// knowledge id "0" and 2 for any other id.
			if (examPoint.getKnowledgeId().equals("0"))
				intent.putExtra("vipType", 1);
			else
				intent.putExtra("vipType", 2);
			intent.putExtra("classId", owner.activity.classId + "");
			intent.putExtra("isPay", owner.activity.payStatus);
			// Analysis display is on here, while the subject list's ChildClickListener passes
			// false.
			intent.putExtra("isDisplayAnalyze", true);
			intent.putExtra("typeId", examPoint.getChapterId());
			owner.activity.startActivity(intent);
	}
}
