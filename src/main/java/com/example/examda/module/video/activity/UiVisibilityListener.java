/*
 * Reacts to system UI visibility changes for the video activity.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final VD01_VideoActivity activity;

    UiVisibilityListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A repeat of the stored value is ignored. A value of 0 means no system UI flags are set;
        // the overlay is then updated unless it is locked or the activity is finishing. The new
        // value is stored in every case that gets past this check.
        if (visibility == this.activity.uiVisibility) {
            return;
        }
        if (visibility == 0) {
            if (!this.activity.overlayLocked && !this.activity.isFinishing()) {
                this.activity.updateOverlay();
            }
        }
        this.activity.uiVisibility = visibility;
    }
}
