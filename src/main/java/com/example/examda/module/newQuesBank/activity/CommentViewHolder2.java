/*
 * Caches the child views of one comment row so CommentListAdapter looks them up once per inflated
 * view; the click listeners read these views back later.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder2 {

    TextView actionText;
    final CommentListAdapter adapter;
    TextView countView;
    ImageView imageView;
    TextView subtitle;
    TextView timeView;
    TextView title;

    CommentViewHolder2(CommentListAdapter adapter2) {
        this.adapter = adapter2;
    }

}
