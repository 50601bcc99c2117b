/*
 * Caches the views of one child row. ChapterExpandableAdapter.getChildView fills it once and keeps
 * it in the row's tag, and ChapterChildClickListener later reads statusText from it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
    final ChapterExpandableAdapter owner;
    View bottomDivider;
    View clickArea;
    ImageView rowBackground;
    ImageView statusIcon;
    TextView statusText;
    TextView titleView;
    ImageView topMarker;

    ChildViewHolder(ChapterExpandableAdapter chapterExpandableAdapter) {
        this.owner = chapterExpandableAdapter;
    }
}
