/*
 * Handles the result screen's redo and view-analysis buttons by returning a result intent and
 * finishing. Both set isExamMode; redo adds isRedo with analysis off, and the analysis button
 * turns analysis on. The intent's class is NQ05_AnswerSheetActivity when the starting intent's
 * action extra is "answersheet", and NQ09_NewExamActivity otherwise. setResult only delivers the
 * intent to the caller, so that class is data for the caller.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;

class ResultActionClickListener implements View.OnClickListener {

	ResultActionClickListener(NQ06_QuesResultActivity activity) {
		this.activity = activity;
	}

	final NQ06_QuesResultActivity activity;

	public void onClick(View v) {
		Intent preIntent = activity.getIntent();
		String preAction = preIntent.getStringExtra("action");
		Intent intent = new Intent();

		switch (v.getId()) {
		// 再来一次
		case R.id.back_question_button:

			intent.putExtra("isRedo", true);
			intent.putExtra("isDisplayAnalyze", false);

			// An action extra that is null or has any other value leads to NQ09_NewExamActivity.
			if (preAction != null && preAction.equals("answersheet")) {
				intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
			} else {
				intent.setClass(activity.activity, NQ09_NewExamActivity.class);
			}
			intent.putExtra("isExamMode", true);

			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		// 解析
		case R.id.view_answer_report_button:

			intent.putExtra("isDisplayAnalyze", true);

			if (preAction != null && preAction.equals("answersheet")) {
				intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
			} else {
				intent.setClass(activity.activity, NQ09_NewExamActivity.class);
			}

			intent.putExtra("isExamMode", true);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();

			break;
		default:
			break;
		}
	}
}
