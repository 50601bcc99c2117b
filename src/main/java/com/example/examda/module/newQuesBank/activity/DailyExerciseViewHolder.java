/*
 * Looks up the child views of one daily exercise row once, at creation, so DailyExerciseAdapter
 * can refill recycled rows without searching the layout again. footer is bound to the view with id
 * divider2. startButton is the row's start layout, which receives the click listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class DailyExerciseViewHolder {

    final DailyExerciseAdapter adapter;
    public TextView title;
    public View startButton;
    public TextView progress;
    public TextView rankText;
    public View divider;
    public View footer;

    public DailyExerciseViewHolder(DailyExerciseAdapter adapter2, View v) {
        this.adapter = adapter2;
        title = (TextView) v.findViewById(R.id.tv_daily_title);
        progress = (TextView) v.findViewById(R.id.tv_daily_progress);
        rankText = (TextView) v.findViewById(R.id.tv_daily_rank_text);
        divider = v.findViewById(R.id.divider);
        footer = v.findViewById(R.id.divider2);
        startButton = v.findViewById(R.id.lay_daily_start);

    }

}
