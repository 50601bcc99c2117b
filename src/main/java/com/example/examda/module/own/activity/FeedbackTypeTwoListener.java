/*
 * Click handler on the feedback screen that selects feedback type 2 through the activity's
 * selectType; its sibling selects type 1.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class FeedbackTypeTwoListener implements View.OnClickListener {
    FeedbackTypeTwoListener(O06_FeedbackActivity activity){
        this.activity = activity;
    }
    final O06_FeedbackActivity activity;
    @Override
    public void onClick(View view) {
        activity.selectType(2);
    }
}
