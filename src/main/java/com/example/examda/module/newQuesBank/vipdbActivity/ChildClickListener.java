/*
 * Sends a tap on a child row of the subject list to one of three screens. With no stored user
 * profile it goes to the login screen. When the profile's VIP status is 0 it goes to a
 * point-detail screen, and otherwise to a learning-point screen. Both detail routes reuse the host
 * activity's own intent, so any extras it already carries go along with the point's chapter data,
 * class id and pay status.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.constant.QuesTypeNames;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ChildClickListener implements View.OnClickListener {

	
	final VipSubjectAdapter adapter;

	private final KnowledgePoint examPoint;

	ChildClickListener(VipSubjectAdapter adapter, KnowledgePoint examPoint) {
		this.adapter = adapter;
		this.examPoint = examPoint;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {
			adapter.activity.startActivity(new Intent(adapter.activity.activity, O01_UserLoginActivity.class));
		} else if (adapter.activity.appManager.getUserProfile(adapter.activity.activity).getVipStatus() == 0) {
			// The activity's launching intent is retargeted with setClass rather than copied. A
			// new empty intent is used only when getIntent returns null.
			Intent intent = adapter.activity.getIntent();
			if (intent == null)
				intent = new Intent();
			intent.setClass(adapter.activity.activity, VA06_ExamPointDetailActivity.class);
			intent.putExtra("sourceId", examPoint.getChapterId() + "");
			// A knowledge id of "0" selects vipType 1 and any other id selects 2. A null id throws
			// NullPointerException here.
			if (examPoint.getKnowledgeId().equals("0"))
				intent.putExtra("vipType", 1);
			else
				intent.putExtra("vipType", 2);
			intent.putExtra("isPay", adapter.activity.payStatus);
			// classId is joined with an empty string, so the receiving screen gets it as a String
			// and not as a number.
			intent.putExtra("classId", adapter.activity.classId + "");
			intent.putExtra("title", examPoint.getChapterName());
			// The exam type is mapped to a code through QuesTypeNames before it is passed on.
			intent.putExtra("examType", QuesTypeNames.getTypeCode(adapter.activity.activity, examPoint.getExamType()));
			intent.putExtra("didCount", examPoint.getFinishProblemCount());
			intent.putExtra("learningStatus", examPoint.getStatus());
			intent.putExtra("vipCount", examPoint.getProblemCount());
			intent.putExtra("knowledgeId", examPoint.getKnowledgeId());
			intent.putExtra("isDisplayAnalyze", false);
			adapter.activity.startActivity(intent);
		} else {
			Intent intent = adapter.activity.getIntent();
			if (intent == null)
				intent = new Intent();
			// Other VIP statuses land here. This path sends chapterId as it is returned, with no
			// string conversion, unlike sourceId in the branch above.
			intent.setClass(adapter.activity.activity, VA08_LearningPointActivity.class);
			intent.putExtra("chapterId", examPoint.getChapterId());
			intent.putExtra("classId", adapter.activity.classId + "");
			intent.putExtra("className", examPoint.getChapterName());
			intent.putExtra("isPay", adapter.activity.payStatus);
			intent.putExtra("isForecast", examPoint.getIsForecast());
			intent.putExtra("isDisplayAnalyze", false);
			adapter.activity.startActivity(intent);
		}
	}
}
