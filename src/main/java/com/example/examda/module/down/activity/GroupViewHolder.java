/*
 * Caches the icon, title, checkbox and container of a course group header, looked up once at
 * inflation and stored as the view's tag so DownloadExpandableAdapter can rebind recycled headers.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder {
    public ImageView icon;
    public TextView titleText;
    public CheckBox checkBox;
    public View container;
    final DownloadExpandableAdapter adapter;

    public GroupViewHolder(DownloadExpandableAdapter adapter, View v) {
        this.adapter = adapter;
        icon = (ImageView) v.findViewById(R.id.media_icon);
        checkBox = (CheckBox) v.findViewById(R.id.media_checkbox);
        container = v.findViewById(R.id.download_media_container);
        titleText = (TextView) v.findViewById(R.id.download_media_text_title);
    }
}
