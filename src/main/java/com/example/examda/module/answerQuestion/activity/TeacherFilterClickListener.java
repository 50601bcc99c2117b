/*
 * Opens AQ08_FilterClassActivity with the filter values of the list shown in the tab host, waiting
 * for the result as request 1.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the filter (AQ08) on the teachers' answers list shown, with its current choice.
 */
class TeacherFilterClickListener implements View.OnClickListener {
	final AQ11_TeacherActivity this$0;

	TeacherFilterClickListener(AQ11_TeacherActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		// The cast assumes the local activity manager's current activity is an
		// AQ01_TeacherAnswerActivity; any other activity throws ClassCastException.
		AQ01_TeacherAnswerActivity list = (AQ01_TeacherAnswerActivity) this$0.getLocalActivityManager().getCurrentActivity();
		Intent intent = new Intent(this$0.activity, AQ08_FilterClassActivity.class);
		// These four extras use the same keys that OnSecretClickListener returns, so the filter
		// opens with the list's current choice.
		intent.putExtra("classid", list.classId);
		intent.putExtra("bznum", list.bzNum);
		intent.putExtra("time", list.time);
		intent.putExtra("myclassid", list.myClassId);
		this$0.startActivityForResult(intent, 1);
	}
}
