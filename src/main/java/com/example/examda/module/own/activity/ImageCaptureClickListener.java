/*
 * Starts the system camera with EXTRA_OUTPUT set, so the photo is written straight to cameraFile
 * instead of coming back in the result.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Takes a photo for the feedback: the camera writes it to the activity's camera file, and request
 * code 1 tells the result handler to add that file.
 */
class ImageCaptureClickListener implements View.OnClickListener {
    final O06_FeedbackActivity activity;

    ImageCaptureClickListener(O06_FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Creates the folder of cameraFile if it is missing, so the camera has a place to write
        // the file.
        activity.cameraFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
        activity.startActivityForResult(intent, 1);
    }
}
