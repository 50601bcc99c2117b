/*
 * Caches the child views of one header row for TaskExpandableAdapter so they are found by id once,
 * when the row is inflated, rather than on every bind.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.view.animation.AnimationButton;

/**
 * 头部缓存
 */
class IntegralHeaderHolder {
    final TaskExpandableAdapter owner;

    public TextView titleView;
    public TextView valueView;
    public TextView dateView;
    public ImageView iconView;
    RelativeLayout contentLayout;
    ImageView arrowView;
    LinearLayout layoutTop;
    LinearLayout layoutBottom;
    TextView emptyText;
    AnimationButton actionButton;

    /**
     * Each view is cast to its field's type, so the header layout must use those view classes for
     * these ids or the constructor throws ClassCastException; an id absent from the layout leaves
     * its field null.
     */
    public IntegralHeaderHolder(TaskExpandableAdapter aMain, View view) {
        owner = aMain;
        titleView = (TextView) view.findViewById(R.id.tv_title);
        valueView = (TextView) view.findViewById(R.id.tv_score);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        layoutTop = (LinearLayout) view.findViewById(R.id.layout_top);
        layoutBottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
        actionButton = (AnimationButton) view.findViewById(R.id.btn_action);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
    }
}
