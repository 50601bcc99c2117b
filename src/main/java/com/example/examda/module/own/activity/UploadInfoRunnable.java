/*
 * Registers this device's client id and model for the logged-in user on a background thread,
 * sending nothing when there is no profile or its user id is null. LogoutUploadRunnable makes the
 * same call with "0" on log-out.
 */
package com.example.examda.module.own.activity;

import android.os.Build;

import com.example.examda.api.NewsApi;
import com.example.examda.module.consult.utils.TimeFormatUtil;

class UploadInfoRunnable implements Runnable
{
    final LoginTaskCallback owner;

    UploadInfoRunnable(LoginTaskCallback owner)
    {this.owner = owner;}

    @Override
    public void run()
    {
        if(!owner.activity.appManager.isUserProfileEmpty(owner.activity.activity))
        {
            if(owner.activity.appManager.getUserProfile(owner.activity.activity).getUserId() != null)
            {
                NewsApi api = new NewsApi();
                api.registerClientId(owner.activity.activity, owner.activity.appManager.getUserProfile(
                        owner.activity.activity).getUserId(), TimeFormatUtil.getClientId(owner.activity.activity), Build.MODEL);
            }
        }
    }
}
