/*
 * Saves the push setting through setExtEnabled, then starts the push service when checked or stops
 * it when unchecked. The change takes effect at once, with no restart.
 */
package com.example.examda.module.own.activity;

import android.widget.CompoundButton;

import com.example.examda.account.AppPreferences;
import com.igexin.sdk.PushManager;

/**
 * 功能：消息推送开关监听类
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final O05_SettingsActivity activity;

    PushSwitchListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked)
    {
        AppPreferences.getInstance(activity.activity).setExtEnabled(isChecked);
        if(isChecked)
        {PushManager.getInstance().initialize(activity.activity);}
        else
        {PushManager.getInstance().stopService(activity.activity);}
    }
}
