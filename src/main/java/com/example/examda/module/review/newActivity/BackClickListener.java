/*
 * Click handler that forwards every click to the course details activity's onBackPressed, so any
 * view can act as a back button.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class BackClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    BackClickListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
