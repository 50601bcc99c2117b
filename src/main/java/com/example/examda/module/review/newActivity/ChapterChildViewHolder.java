/*
 * Caches the views of one chapter child row, found once when the row is inflated, so that
 * ChapterListAdapter.getChildView can rebind a recycled row through the view's tag without
 * searching again.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChapterChildViewHolder {

        final ChapterListAdapter adapter;

        public View root;

        public ImageView leftIcon;

        public ImageView rightIcon;

        public TextView titleView;

        public ChapterChildViewHolder(ChapterListAdapter adapter, View view) {
            this.adapter = adapter;
            root = view.findViewById(2131362217);
            leftIcon = (ImageView)view.findViewById(2131363375);
            rightIcon = (ImageView)view.findViewById(2131363377);
            titleView = (TextView)view.findViewById(2131363378);
        }
    }
