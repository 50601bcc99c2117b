/*
 * Slides the video list panel in with panelShowAnimation and schedules message 17 to hide it 5000
 * ms later. Earlier pending 17 messages are not removed and still fire on their own schedule.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class ShowControlsListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    ShowControlsListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.listPanel.setAnimation(this.activity.panelShowAnimation);
        this.activity.listPanel.startAnimation(this.activity.panelShowAnimation);
        this.activity.listPanel.setVisibility(View.VISIBLE);
        this.activity.handler.sendEmptyMessageDelayed(17, 5000L);
    }
}
