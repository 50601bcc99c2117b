/*
 * Selects the subject at even index 2 * position unless it is already selected. It copies that
 * subject's bzNum, stores the index in selectedClass, resets myClassId to 0, then calls
 * fillSubjectItems and runs the loader with 3.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SelectPrimaryCategoryListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;
	private final int position;

	SelectPrimaryCategoryListener(AQ08_FilterClassActivity activity, int position) {
		this.this$0 = activity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (this$0.selectedClass != 2 * position) {
			this$0.bzNum = this$0.subjectItems.get(2 * position).getBzNum();
			this$0.selectedClass = 2 * position;
			this$0.myClassId = 0;
			
			this$0.fillSubjectItems();
			this$0.loader.a(3, this$0.callback);
		}
	}
}
