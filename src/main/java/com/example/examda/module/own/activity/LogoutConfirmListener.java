/*
 * Logs the user out. It clears the stored profile, keeps the saved login user while blanking the
 * second login value, refreshes the settings views, tells the server on a background thread, and
 * then closes the settings screen.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.account.AppPreferences;

class LogoutConfirmListener implements View.OnClickListener
{
    final LogoutClickListener logoutListener;

    LogoutConfirmListener(LogoutClickListener logoutListener)
    {this.logoutListener = logoutListener;}

    @Override
    public void onClick(View v)
    {
        logoutListener.activity.appManager.setUserProfile(logoutListener.activity.activity, null);
        AppPreferences prefs = AppPreferences.getInstance(logoutListener.activity.activity);
        prefs.setLoginInfo(prefs.getLoginUser(), "");

        logoutListener.activity.initViews();
        // The upload runs on its own thread, so the network call is not made on the main thread
        // that handles the click.
        new Thread(new LogoutUploadRunnable(this)).start();// 上传
        logoutListener.activity.finish();
    }
}
