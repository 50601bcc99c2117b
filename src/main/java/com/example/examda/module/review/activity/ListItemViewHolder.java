/*
 * Holds the views of one item_curriculum_question row, so CurriculumListAdapter looks them up once
 * per inflated view and reuses them through the view tag. expandLayout also carries the "answer"
 * or "next" tag that ListItemClickListener reads. nextLayout and answerLabel are switched so that
 * exactly one of them shows.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.view.animation.AnimationLinearLayout;

class ListItemViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView contentText;
    public TextView replyCountText;
    LinearLayout nextLayout;
    public TextView timeText;
    TextView answerLabel;

    public AnimationLinearLayout expandLayout;
    final CurriculumListAdapter adapter;

    public ListItemViewHolder(CurriculumListAdapter adapter, View view) {
        this.adapter = adapter;
        avatar = (ImageView) view.findViewById(R.id.question_avatar);
        nameText = (TextView) view.findViewById(R.id.question_name);
        contentText = (TextView) view.findViewById(R.id.question_content);
        replyCountText = (TextView) view.findViewById(R.id.question_reply_count);
        timeText = (TextView) view.findViewById(R.id.question_time);
        answerLabel = (TextView) view.findViewById(R.id.question_answer_label);
        // The cast requires question_layout to be an AnimationLinearLayout in the row layout, or
        // it throws ClassCastException.
        expandLayout = (AnimationLinearLayout) view.findViewById(R.id.question_layout);
        nextLayout = (LinearLayout) view.findViewById(R.id.next_layout);
    }
}
