/*
 * Starts NQ09_NewExamActivity by reusing the activity's own launch Intent, so its existing extras
 * travel along. It adds fixed exam settings plus classId, stored both as its raw value under
 * typeId and as a string under classId.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;

/**
 * 开始考试按钮事件监听。
 */
class ExamStartClickListener implements View.OnClickListener {

	final VA04_VipSubjectListActivity activity;
	ExamStartClickListener(VA04_VipSubjectListActivity activity2) {
		activity = activity2;
	}

	public void onClick(View v) {
		Intent i = activity.getIntent();
		if (i == null)
			i = new Intent();
		i.setClass(activity.activity, NQ09_NewExamActivity.class);
		i.putExtra("vipRedo", false);
		i.putExtra("examType", 0);
		i.putExtra("examFlag", 100);
		i.putExtra("fromType", 7);
		i.putExtra("vipType", 3);
		i.putExtra("vipCount", 100);
		i.putExtra("typeId", activity.classId);
		i.putExtra("isDisplayAnalyze", false);
		i.putExtra("classId", activity.classId+"");
		activity.startActivity(i);
	}
	
}
