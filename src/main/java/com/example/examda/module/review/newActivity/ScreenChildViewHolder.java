/*
 * Caches one version row's clickable root and title so ScreenListAdapter.getChildView can rebind a
 * recycled row from its tag.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.TextView;

class ScreenChildViewHolder {
    final ScreenListAdapter adapter;
    public View root;
    public TextView title;

    public ScreenChildViewHolder(ScreenListAdapter adapter, View view) {
        this.adapter = adapter;
        root = view.findViewById(2131362217);
        title = (TextView)view.findViewById(2131362219);
    }
}
