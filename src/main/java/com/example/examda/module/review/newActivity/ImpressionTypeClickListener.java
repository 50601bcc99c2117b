/*
 * Click handler for adding a label to one list. It records the list number in selectedListIndex,
 * which CourseImpressionCallback reads when a type 3 add succeeds, then opens DialogActivity for a
 * result with request code 0.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;

class ImpressionTypeClickListener
        implements android.view.View.OnClickListener {

    final NR09_CourseImpressionActivity activity;
    private final int type;

    ImpressionTypeClickListener(NR09_CourseImpressionActivity activity, int type) {
        super();
        this.activity = activity;
        this.type = type;
    }

    public void onClick(View view) {
        activity.selectedListIndex = type;
        activity.startActivityForResult(new Intent(activity.activity, DialogActivity.class), 0);
    }
}
