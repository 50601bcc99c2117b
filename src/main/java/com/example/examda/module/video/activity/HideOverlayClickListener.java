/*
 * Click handler that calls the activity's static jumpBy with the fixed argument 3, where message 5
 * in PlaybackMessageHandler passes 2.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    HideOverlayClickListener(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View v) {
        VD01_VideoActivity.jumpBy(activity, 3);
    }
}
