/*
 * Click handler for play and pause that hands the whole toggle to the activity's togglePlayPause
 * and keeps no state of its own.
 */
package com.example.examda.module.video.activity;

import android.view.View;

/**
 * 控制播放暂停
 *
 */
class ToggleClickListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    ToggleClickListener(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePlayPause();
    }
}
