/*
 * Dismisses the hint: it posts message 16 so PlayerHandler plays videoUrl, then hides hintView.
 * The play call runs on a later turn of the handler.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class HideHintListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    HideHintListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handler.sendEmptyMessage(16);
        this.activity.hintView.setVisibility(View.GONE);
    }
}
