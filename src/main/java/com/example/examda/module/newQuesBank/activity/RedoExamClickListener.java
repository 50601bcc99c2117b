/*
 * Confirm action of the redo dialog that StartExamClickListener2 shows when the completed count
 * equals the total. It starts NQ04_NewExActivity for the current keyword with the same extras as a
 * direct start, except errorIsRedo, which is 1 here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class RedoExamClickListener implements View.OnClickListener {

	final StartExamClickListener2 parentListener;

	RedoExamClickListener(StartExamClickListener2 parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parentListener.activity.activity,
				NQ04_NewExActivity.class);
		intent.putExtra("chapterId", "0");
		intent.putExtra("typeId", parentListener.activity.keyword);
		intent.putExtra("isEandom", 1);
		intent.putExtra("errorIsRedo", 1);
		intent.putExtra("isContinue", 0);
		intent.putExtra("examFlag", 5);
		parentListener.activity.startActivity(intent);
	}
}
