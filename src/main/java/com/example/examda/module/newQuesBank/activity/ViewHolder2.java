/*
 * Holds the child views of one note row; NoteDetAdapter fills it once when it inflates the row and
 * reuses it through the view tag on later binds.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder2 {

    final NoteDetAdapter adapter;

    ImageView avatarView;
    TextView titleView;
    TextView summaryView;
    TextView countView;
    TextView dateView;
    LinearLayout container;

    ViewHolder2(final NoteDetAdapter adapter) {
        this.adapter = adapter;
    }
}
