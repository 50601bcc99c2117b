/*
 * Click handler that closes the video activity by calling finish, without any play-time report.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class BackListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    BackListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
