/*
 * Selects the subject item at index 2 * position (position 1 gives index 2). It takes that item's
 * bzNum, stores the index in selectedClass, sets myClassId to 0, calls fillSubjectItems and runs
 * the loader with 3. Tapping the current selection does nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SelectPrimaryCategoryAltListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;
	private final int position;

	SelectPrimaryCategoryAltListener(AQ08_FilterClassActivity activity,
                                     int position) {
		this.this$0 = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (this$0.selectedClass != 2 * position) {
			this$0.bzNum = this$0.subjectItems.get(2 * position).getBzNum();
			this$0.selectedClass = 2 * position;
			this$0.myClassId = 0;
			this$0.fillSubjectItems();

			this$0.loader.a(3, this$0.callback);
		}
	}
}
