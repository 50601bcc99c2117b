/*
 * Caches the child views of one answer row, so AnswerListAdapter.getView looks them up once per
 * inflated view and reuses them through the view's tag.
 */
package com.example.examda.module.answerQuestion.media;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder2 {
    final AnswerListAdapter adapter;
    TextView nameView;
    TextView timeView;
    TextView dateView;
    TextView countView;
    TextView contentView;
    TextView titleView;
    TextView tipView;
    TextView tagView;
    TextView hiddenView;
    ImageView statusIcon;
    ImageView avatarView;
    ImageView bottomIcon;
    ImageView scoreIcon;
    ImageView thumbIcon;
    /**
     * Receives the answer's images in getView.
     */
    LinearLayout audioLayout;
    LinearLayout replyLayout;
    LinearLayout imageLayout;
    LinearLayout answerLayout;
    LinearLayout gradeLayout;
    LinearLayout extraLayout;

    ViewHolder2(AnswerListAdapter adapter) {
        this.adapter = adapter;
    }
}
