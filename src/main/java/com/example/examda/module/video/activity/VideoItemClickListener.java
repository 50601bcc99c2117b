/*
 * Switches playback to the tapped video row, using the item's id as the new videoUrl. A tap on the
 * row that is already playing does nothing.
 */
package com.example.examda.module.video.activity;

import android.os.Handler;
import android.view.View;

import com.example.examda.module.video.model.VideoItem;

class VideoItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    private final VideoItem item;
    private final int groupPosition;
    private final int childPosition;
    private final ChildHolder holder;

    VideoItemClickListener(VideoListAdapter adapter, VideoItem item, int groupPosition, int childPosition, ChildHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final String url = item.getId();

        // videoUrl, currentGroup and currentChild are all set before message 16 is handled, so
        // playVideo and the adapter's highlight both see the new selection. The player time and
        // saved positions are reset to 0.
        if (!this.adapter.activity.videoUrl.equals(url)) {
            this.adapter.activity.videoUrl = url;
            this.adapter.activity.lastPosition = 0L;
            this.adapter.activity.lastTime = 0L;
            this.adapter.activity.player.setTime(0L);
            this.adapter.activity.handler.removeMessages(17);
            // Cancels any pending hide, then hides the list panel right away through message 17.
            this.adapter.activity.handler.sendEmptyMessage(17);
            this.adapter.activity.currentGroup = this.groupPosition;
            VD01_VideoActivity.currentChild = this.childPosition;
            this.adapter.activity.playType = "2";
            this.adapter.activity.handler.sendEmptyMessage(16);
            this.adapter.activity.titleView.setText(this.item.getTitle());

            // block repeated clicks for a short moment
            holder.container.setClickable(false);
            // new Handler() binds to the looper of the thread running onClick, the UI thread here,
            // so the re-enable also runs there after 500 ms.
            new Handler().postDelayed(new ReenableClickRunnable(this, holder), 500L);

            // Redraws the rows so the old selection loses its highlighted background and the new
            // one gains it.
            this.adapter.notifyDataSetChanged();
        }
    }
}
