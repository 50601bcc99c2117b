/*
 * Opens AQ04_Answer_Details for the tapped row of the student answer list, sending its question id
 * as the "id" extra under request code 1.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StudentAnswerItemClickListener implements AdapterView.OnItemClickListener{
	final AQ02_StudentAnswerActivity this$0;

	StudentAnswerItemClickListener(AQ02_StudentAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onItemClick(AdapterView winfo2, View arg1, int arg2, long arg3) {
		// Position n maps to items.get(n - 1); position 0 opens nothing.
		if (arg2 - 1 >= 0) {
			Intent intent = new Intent(this$0.activity,
					AQ04_Answer_Details.class);
			intent.putExtra("id", this$0.items.get(arg2 - 1)
					.getQuestion().getId());
			this$0.startActivityForResult(intent, 1);
		}
	}
	
}
