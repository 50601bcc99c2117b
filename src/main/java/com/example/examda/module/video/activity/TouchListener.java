/*
 * Resets the 3000 ms hide timer for the video list panel on every touch event. It then returns
 * false so the touched view still handles the event.
 */
package com.example.examda.module.video.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final VD01_VideoActivity activity;

    TouchListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.handler.removeMessages(17);
        this.activity.handler.sendEmptyMessageDelayed(17, 3000L);
        return false;
    }
}
