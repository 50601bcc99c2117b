/*
 * Switches the filter activity to the tapped class row. It stores the row index and its class id,
 * redraws the list, and runs the loader with 2 and the shared callback; tapping the row that is
 * already selected does nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class ClassItemClickListener implements View.OnClickListener {
	final ClassListAdapter this$1;
	private final int position;

	ClassItemClickListener(ClassListAdapter classadapter, int position) {
		this.this$1 = classadapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (this$1.this$0.selectedSubject != position) {
			this$1.this$0.selectedSubject = position;
			this$1.this$0.classId = this$1.this$0.classItems.get(position).getId();
			this$1.notifyDataSetChanged();
			this$1.this$0.loader.a(2, this$1.this$0.callback);
		}
	}
}
