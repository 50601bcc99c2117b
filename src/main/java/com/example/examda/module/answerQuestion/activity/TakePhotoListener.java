/*
 * Starts the system camera, sending its photo to a fixed file on the question screen and waiting
 * for the result there.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * 拍照: the camera writes to the screen's fixed photo file and comes back as request 1.
 */
class TakePhotoListener implements View.OnClickListener {
	final AQ03_QuestionActivity activity;

	TakePhotoListener(AQ03_QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT set, the camera writes the full image to activity.voiceFile instead of
		// returning it in the result intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.voiceFile));
		activity.startActivityForResult(intent, 1);
	}
}
