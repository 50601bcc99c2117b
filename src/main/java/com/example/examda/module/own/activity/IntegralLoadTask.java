/*
 * Sends the daily sign-in request for the check-in screen behind a loading dialog. It stores the
 * returned point totals in the saved user profile and then reloads the calendar.
 * IntegralRaffleClickListener starts it with load type 1, and on success it triggers a type 2
 * reload through refreshHandler.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.example.examda.model.UserInfo;
import com.example.examda.module.own.view.DateHelper;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.util.Map;

class IntegralLoadTask extends RequestCallback {
    final IntegralRaffleClickListener owner;

    IntegralLoadTask(IntegralRaffleClickListener integralraffleclicklistener) {
        owner = integralraffleclicklistener;
    }

    @Override
    public void onPreExecute() {
        owner.owner.loadingDialog = new LoadingDialog(owner.owner.activity, 2131165221, false);
    }

    @Override
    public void onPostExecute() {
        // The null check covers the case where onPreExecute never created the dialog.
        if (owner.owner.loadingDialog != null)
            owner.owner.loadingDialog.dismiss();
    }

    @Override
    public Message doInBackground() {
        return (new AccountApi()).signIn(owner.owner.activity);
    }

    @Override
    public void onSuccess(Message message) {
        // The map must hold Integer values under "allIntegral" and "tomorrowScore", because a
        // missing key makes intValue throw.
        Map map = (Map) message.obj;
        UserInfo userinfo = owner.owner.appManager.getUserProfile(owner.owner.activity);
        if (userinfo != null)
        {
            userinfo.setIntegral(((Integer) map.get("allIntegral")).intValue());
            userinfo.setIntegralValue(((Integer) map.get("tomorrowScore")).intValue());
            userinfo.setLoginRewardNum(true);
            // The updated profile is saved before the calendar reload below is queued.
            owner.owner.appManager.saveUserProfile(owner.owner.activity, userinfo, false);
        }
        // Resets the displayed month and year to DateHelper's values before the reload, so the
        // refreshed calendar is for that month.
        owner.owner.month = DateHelper.month;
        owner.owner.year = DateHelper.year;
        owner.owner.loader.execute(2, owner.owner.refreshHandler);
    }

    @Override
    public void onFailure(Message message) {
        // Shows the server's error text, taken from message.obj, in a dialog.
        ConfirmDialog2.show(owner.owner.activity, 0x7f07002a, (String)message.obj, 0x7f07002c, null);
    }
}
