/*
 * Opens O07_AboutActivity on click, using the settings screen's activity field as the Intent
 * context and starting it from the settings screen.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    AboutClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.activity, O07_AboutActivity.class);
        activity.startActivity(intent);
    }
}
