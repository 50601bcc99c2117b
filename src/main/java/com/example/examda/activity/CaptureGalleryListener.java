package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

/**
 * Picks an image from the gallery; onActivityResult (request 2) decodes the code in it.
 */
class CaptureGalleryListener implements View.OnClickListener {
	final E05_CaptureActivity activity;

	CaptureGalleryListener(E05_CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The result goes back to the activity, not to this listener.
		activity.startActivityForResult(intent, 2);
	}
}
