/*
 * Flips the activity's toggled flag and calls toggleOn or toggleOff to match. The flag is set
 * before the call, so those methods already see the new state.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class ToggleListener implements View.OnClickListener {

    final VD01_VideoActivity activity;

    ToggleListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.toggled) {
            this.activity.toggled = false;
            this.activity.toggleOff();
        } else {
            this.activity.toggled = true;
            this.activity.toggleOn();
        }
    }
}
