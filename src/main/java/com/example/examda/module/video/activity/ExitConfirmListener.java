/*
 * Click handler whose only action is calling confirmExit on the video activity; whatever
 * confirmation happens is decided in that method.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    ExitConfirmListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmExit();
    }
}
