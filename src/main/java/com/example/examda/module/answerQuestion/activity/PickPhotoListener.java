/*
 * Opens AQ06_ImagerLoader from the question screen and waits for its result on that screen.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

/**
 * 从相册选择: the album picker (AQ06) adds the chosen paths and comes back as request 2.
 */
class PickPhotoListener implements View.OnClickListener {
	final AQ03_QuestionActivity activity;

	PickPhotoListener(AQ03_QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 2 keeps this result apart from TakePhotoListener's request 1, which goes to
		// the same activity.
		activity.startActivityForResult(new Intent(activity.activity, AQ06_ImagerLoader.class), 2);
	}
}
