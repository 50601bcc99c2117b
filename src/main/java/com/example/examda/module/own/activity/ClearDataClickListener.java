/*
 * Despite its name, a click starts an app update check: task 1 on the settings activity's loader,
 * handled by ClearDataHandler.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class ClearDataClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    ClearDataClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        // 检测版本升级
        activity.loader.execute(1, new ClearDataHandler(this));
    }
}
