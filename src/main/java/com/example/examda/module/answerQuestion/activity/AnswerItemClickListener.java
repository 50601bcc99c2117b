/*
 * Opens AQ04_Answer_Details for a tapped row of AQ01_TeacherAnswerActivity's list, sending that
 * row's question id as the "id" extra under request code 1.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AnswerItemClickListener implements AdapterView.OnItemClickListener {
	final AQ01_TeacherAnswerActivity this$0;

	AnswerItemClickListener(AQ01_TeacherAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onItemClick(AdapterView winfo2, View arg1, int arg2, long arg3) {
		// Position 0 opens nothing; position n reads items.get(n - 1), so position 3 opens the
		// third entry.
		if (arg2 - 1 >= 0) {
			Intent intent = new Intent(this$0.activity,
					AQ04_Answer_Details.class);
			intent.putExtra("id", this$0.items.get(arg2 - 1)
					.getQuestion().getId());
			this$0.startActivityForResult(intent, 1);
		}

	}
}
