/*
 * Click handler whose only action is calling resumePlayback on the video activity.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class ResumeListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    ResumeListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resumePlayback();
    }
}
