/*
 * Caches the title, icon and clickable root of one chapter group row; ChapterListAdapter keeps it
 * as the row's tag and reuses it whenever the list hands back a recycled group view.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChapterGroupViewHolder {
    final ChapterListAdapter adapter;
    public View root;
    public TextView title;
    public ImageView icon;

    public ChapterGroupViewHolder(ChapterListAdapter adapter, View view) {
        this.adapter = adapter;
        root = view.findViewById(2131362217);
        title = (TextView)view.findViewById(2131363373);
        icon = (ImageView)view.findViewById(2131363372);
    }
}
