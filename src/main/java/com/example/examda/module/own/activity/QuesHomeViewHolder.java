/*
 * Caches the title, time, content and swipe views of one question-bank row, looked up once by id.
 * The adapter resizes contentLayout to the screen width and attaches the open-paper listener to
 * swipeLayout, so both ids must exist in the row layout.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.view.animation.AnimationLinearLayout;

/**
 * @Description: Viewholder
 *
 */
public class QuesHomeViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    public LinearLayout contentLayout;

    public AnimationLinearLayout swipeLayout;

    final QuesHomeAdapter adapter;

    public QuesHomeViewHolder( QuesHomeAdapter outer,View v) {
        adapter=outer;
        titleText = (TextView) v.findViewById(R.id.text_title);
        subtitleText = (TextView) v.findViewById(R.id.text_itemname);
        contentLayout = (LinearLayout) v.findViewById(R.id.content);
        swipeLayout = (AnimationLinearLayout) v.findViewById(R.id.swipe_layout);
    }
}
