/*
 * Sends the tapped answer-sheet cell back to the calling screen and then finishes the sheet; the
 * result carries the 0-based position and the current displayAnalyze flag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AnswerSheetItemClickListener implements View.OnClickListener {

	AnswerSheetItemClickListener(AnswerSheetAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final AnswerSheetAdapter adapter;
	private final int position;

	public void onClick(View v) {
		Intent intent = new Intent();

		// Both modes put the same two extras on the result.
		if (adapter.activity.isExamMode) {

			intent.putExtra("isDisplayAnalyze", adapter.activity.displayAnalyze);
			intent.putExtra("position", position);
			adapter.activity.setResult(Activity.RESULT_OK, intent);
		} else {
			intent.putExtra("isDisplayAnalyze", adapter.activity.displayAnalyze);
			intent.putExtra("position", position);
			adapter.activity.setResult(Activity.RESULT_OK, intent);

		}
		adapter.activity.finish();
	}
}
