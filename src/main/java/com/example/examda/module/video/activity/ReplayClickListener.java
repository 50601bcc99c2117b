/*
 * Click handler that marks a replay by setting replayFlag to "1" and posts empty message 17 to the
 * activity's handler one second later.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    ReplayClickListener(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View paramAnonymousView) {
        activity.replayFlag = "1";
        activity.handler.sendEmptyMessageDelayed(17, 1000L);
    }
}
