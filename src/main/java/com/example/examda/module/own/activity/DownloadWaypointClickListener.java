/*
 * Opens O08_DownloadWaypointActivity from the settings screen on click, with the settings
 * activity's activity field as the Intent context.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class DownloadWaypointClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    DownloadWaypointClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.activity, O08_DownloadWaypointActivity.class);
        activity.startActivity(intent);
    }
}
