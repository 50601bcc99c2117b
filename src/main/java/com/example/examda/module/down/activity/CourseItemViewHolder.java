/*
 * Holds the six views of a course row, looked up once at inflation so OfflineCachingAdapter can
 * rebind a recycled row through its tag. Unlike the group and chapter holders, it also keeps a
 * subtitle and a size view.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class CourseItemViewHolder {
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
    public CheckBox checkBox;
    public View container;
    public TextView sizeText;

    final OfflineCachingAdapter adapter;

    public CourseItemViewHolder(OfflineCachingAdapter adapter, View v) {
        this.adapter = adapter;
        icon = (ImageView) v.findViewById(R.id.media_icon);
        checkBox = (CheckBox) v.findViewById(R.id.media_checkbox);
        container = v.findViewById(R.id.download_media_container);
        titleText = (TextView) v.findViewById(R.id.download_media_text_title);
        subtitleText = (TextView) v.findViewById(R.id.download_media_text_subtitle);
        sizeText = (TextView) v.findViewById(R.id.download_media_text_size);
    }
}
