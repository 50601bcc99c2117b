/*
 * Click handler on the feedback screen that selects tab 0 through the activity's selectTab;
 * sibling listeners pass 1 and 2.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class FeedbackTabZeroListener implements View.OnClickListener {
    FeedbackTabZeroListener(O06_FeedbackActivity activity){
        this.activity = activity;
    }
    final O06_FeedbackActivity activity;
    @Override
    public void onClick(View view) {
        activity.selectTab(0);
    }
}
