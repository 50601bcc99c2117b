/*
 * Click handler for one impression label that votes for it. Unless the label is already voted, it
 * stores the list type, the position and the label name on the activity. It then starts the loader
 * with type 2, and CourseImpressionCallback reads those values back.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.model.Discussion;

import java.util.List;

class ImpressionItemClickListener
        implements android.view.View.OnClickListener {

    final NR09_CourseImpressionActivity activity;
    private final List items;
    private final int position;
    private final int type;

    ImpressionItemClickListener(NR09_CourseImpressionActivity activity, List items, int position, int type) {
        super();
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.type = type;
    }

    public void onClick(View view) {
        if (!((Discussion) items.get(position)).isVoted()) {
            activity.unusedCountA = type;
            activity.unusedCountB = position;
            activity.selectedName = ((Discussion) items.get(position)).getName();
            activity.loader.start(2, activity.dataListener);
        }
    }
}
