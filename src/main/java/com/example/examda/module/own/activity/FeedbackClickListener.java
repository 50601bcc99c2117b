/*
 * Opens O06_FeedbackActivity from the settings screen on click; login is not checked here but
 * later, when the feedback is submitted.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    FeedbackClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.activity, O06_FeedbackActivity.class);
        activity.startActivity(intent);
    }
}
