/*
 * Reports the logged-out state on a background thread. It calls registerClientId with "0" in the
 * place where UploadInfoRunnable passes the user id, along with the client id and the device
 * model.
 */
package com.example.examda.module.own.activity;

import android.os.Build;

import com.example.examda.api.NewsApi;
import com.example.examda.module.consult.utils.TimeFormatUtil;

class LogoutUploadRunnable implements Runnable
{
    final LogoutConfirmListener confirmListener;

    LogoutUploadRunnable(LogoutConfirmListener confirmListener)
    {this.confirmListener = confirmListener;}

    @Override
    public void run()
    {
        NewsApi api = new NewsApi();
        api.registerClientId(confirmListener.logoutListener.activity.activity, "0", TimeFormatUtil.getClientId(confirmListener.logoutListener.activity.activity), Build.MODEL);
    }
}
