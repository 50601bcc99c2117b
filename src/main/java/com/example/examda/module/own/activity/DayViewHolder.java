/*
 * Holds the child views of one day row, looked up once per inflated view, so SignDaysAdapter can
 * reuse them through the view's tag.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DayViewHolder {
    public ImageView badgeIcon;
    public TextView bottomLine;
    public TextView dayText;
    public ImageView iconView;
    final SignDaysAdapter owner;
    public TextView scoreText;
    public TextView topLine;

    /**
     * The view must be the inflated day-row layout, because findViewById returns null for an id
     * the layout lacks.
     */
    public DayViewHolder(SignDaysAdapter signdaysadapter, View view) {
        owner = signdaysadapter;
        iconView = (ImageView)view.findViewById(2131363604);
        badgeIcon = (ImageView)view.findViewById(2131363607);
        dayText = (TextView)view.findViewById(2131363603);
        bottomLine = (TextView)view.findViewById(2131363605);
        topLine = (TextView)view.findViewById(2131363606);
        scoreText = (TextView)view.findViewById(2131363608);
    }
}
