/*
 * Flips the activity's controlsToggled flag and then calls updateOverlay. The flag changes first
 * so that the overlay redraw reads the new value.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class ControlsToggleListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    ControlsToggleListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.controlsToggled = (!this.activity.controlsToggled);
        this.activity.updateOverlay();
    }
}
