/*
 * View references for one child row of VideoListAdapter, filled once when the row is inflated and
 * then kept as the view's tag.
 */
package com.example.examda.module.video.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildHolder {
    final VideoListAdapter adapter;
    ImageView indicator;
    TextView title;
    RelativeLayout container;

    ChildHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }
}
