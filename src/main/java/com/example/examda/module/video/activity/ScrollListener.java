/*
 * Keeps the video list panel open while the list scrolls. Each scroll state change cancels any
 * pending message 17 and posts a new one 3000 ms later, so the panel hides three seconds after the
 * last change. onScroll does nothing.
 */
package com.example.examda.module.video.activity;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final VD01_VideoActivity activity;

    ScrollListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.activity.handler.removeMessages(17);
        this.activity.handler.sendEmptyMessageDelayed(17, 3000L);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
