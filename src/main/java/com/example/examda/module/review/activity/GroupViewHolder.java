/*
 * Holds the icon, checkbox, root and title views of one inflated chapter header, so getGroupView
 * can rebind a recycled view without new lookups. The adapter stores it as the view's tag and
 * reads it back on reuse.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    public CheckBox checkBox;
    public ImageView icon;
    final ReviewExpandableAdapter adapter;
    public View root;
    public TextView titleView;

    public GroupViewHolder(ReviewExpandableAdapter reviewexpandableadapter, View view) {
        adapter = reviewexpandableadapter;
        icon = (ImageView)view.findViewById(2131362222);
        checkBox = (CheckBox)view.findViewById(2131362218);
        root = view.findViewById(2131362217);
        titleView = (TextView)view.findViewById(2131362219);
    }
}
