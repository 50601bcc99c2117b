/*
 * Click listener that makes its view act as a back button by passing each tap to the filter
 * activity's onBackPressed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final NQ03_ChapterFilterActivity activity;

	BackClickListener2(NQ03_ChapterFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
