/*
 * Packs the filter screen's classId, bzNum, selectedTime and myClassId into a result Intent,
 * returns that Intent with RESULT_OK and closes the screen.
 */
package com.example.examda.module.answerQuestion.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The title's right button of the filter: hands the chosen class, type, time and course back to
 * the teachers' answers list (AQ01 reads these extras on RESULT_OK).
 */
class OnSecretClickListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;

	OnSecretClickListener(AQ08_FilterClassActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("classid", this$0.classId);
		data.putExtra("bznum", this$0.bzNum);
		data.putExtra("time", this$0.selectedTime);
		data.putExtra("myclassid", this$0.myClassId);
		// setResult has to come before finish, or the calling screen does not receive this data.
		this$0.setResult(Activity.RESULT_OK, data);
		this$0.finish();
	}
}
