/*
 * View references for one group row of VideoListAdapter, filled when the row is inflated and kept
 * as the view's tag.
 */
package com.example.examda.module.video.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupHolder {
    final VideoListAdapter adapter;
    ImageView indicator;
    TextView title;
    RelativeLayout container;

    GroupHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }
}
