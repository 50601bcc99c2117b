/*
 * Serves as both the log-out and the log-in button on the settings screen. With a stored profile
 * it asks for confirmation, and LogoutConfirmListener does the log-out; otherwise it opens
 * O01_UserLoginActivity.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * 功能：登入/登出点击类
 */
class LogoutClickListener implements View.OnClickListener
{
    final O05_SettingsActivity activity;

    LogoutClickListener(O05_SettingsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        if(!activity.appManager.isUserProfileEmpty(activity.activity))
        {
            String message = activity.getString(R.string.own_logout_confirm);
            // Cancel has no listener, so only the ok button logs the user out.
            ConfirmDialog2.show(activity.activity, R.string.hint, message, R.string.cancel, R.string.ok, null, new LogoutConfirmListener(this));
        }
        else
        {
            Intent intent = new Intent(activity.activity, O01_UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
