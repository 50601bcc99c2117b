/*
 * Back from the result screen. appManager first finishes the activities it tracks, which include
 * the answer sheet registered at submit, and then normal back handling runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {

	ResultBackClickListener(NQ06_QuesResultActivity activity) {
		this.activity = activity;
	}

	final NQ06_QuesResultActivity activity;

	public void onClick(View v) {
		activity.appManager.finishAllActivities();
		activity.onBackPressed();
	}
}
