/*
 * Opens the feedback screen on every click, with no login check, using the activity's context as
 * the source of the intent.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O06_FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    FeedbackClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.mContext, O06_FeedbackActivity.class));
    }
}
