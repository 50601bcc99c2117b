/*
 * Opens the help center page in O04_PublicWebActivity, passing the title, the help URL and a type
 * of 2 as extras.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;

/**
 * 功能：帮助中心
 */
class HelpClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    HelpClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.activity, O04_PublicWebActivity.class);
        intent.putExtra("title", activity.getString(R.string.help_center));
        intent.putExtra("url", "http://m.learnhub.example/app/help/");
        // Type 2 does not match the value 3 that PublicWebChromeClient checks, so no share button
        // is added to this page.
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }
}
