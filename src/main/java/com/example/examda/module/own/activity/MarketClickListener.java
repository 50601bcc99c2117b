package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 功能：应用市场
 */
class MarketClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    MarketClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK starts the store in its own task rather than on top of the
        // settings screen's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
