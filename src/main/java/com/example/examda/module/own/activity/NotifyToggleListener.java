/*
 * Saves the checkbox state through setWifiOr3g as soon as it changes, with no confirmation dialog
 * or restart, unlike PushToggleConfirmListener.
 */
package com.example.examda.module.own.activity;

import android.widget.CompoundButton;

import com.example.examda.account.AppPreferences;

/**
 * 功能：是否通知
 */
class NotifyToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final O05_SettingsActivity activity;

    NotifyToggleListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked)
    {AppPreferences.getInstance(activity.activity).setWifiOr3g(isChecked);}
}
