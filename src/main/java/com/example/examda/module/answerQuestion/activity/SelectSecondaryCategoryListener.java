/*
 * Selects the subject at odd index 2 * position + 1 (position 0 gives index 1) unless it is
 * already selected. It copies that subject's bzNum, stores the index in selectedClass, sets
 * myClassId to 0, calls fillSubjectItems and runs the loader with 3.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SelectSecondaryCategoryListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;
	private final int position;

	SelectSecondaryCategoryListener(AQ08_FilterClassActivity activity, int position) {
		this.this$0 = activity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (this$0.selectedClass != 2 * position + 1) {
			this$0.bzNum = this$0.subjectItems.get(2 * position + 1).getBzNum();
			this$0.selectedClass = 2 * position + 1;
			this$0.myClassId = 0;
			this$0.fillSubjectItems();

			this$0.loader.a(3, this$0.callback);
		}
	}
}
