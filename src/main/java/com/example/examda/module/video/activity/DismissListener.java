/*
 * Dialog dismissal callback bound to the video activity. Its onDismiss has an empty body, so
 * closing a dialog triggers nothing here.
 */
package com.example.examda.module.video.activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final VD01_VideoActivity activity;

    DismissListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
