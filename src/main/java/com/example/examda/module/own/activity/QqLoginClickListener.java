/*
 * Starts a QQ login from the login activity. If QQ is not installed, it shows an error dialog
 * whose button has no handler. Otherwise it records the pending-request code and asks the
 * activity's Tencent instance to log in with scope "all", delivering the result to
 * QqAuthListener2.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.View;

import com.example.examda.R;
import com.example.examda.util.AppHelper;
import com.example.examda.view.dialog.ConfirmDialog2;

class QqLoginClickListener implements View.OnClickListener {
    final O01_UserLoginActivity activity;

    QqLoginClickListener(O01_UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!(new AppHelper().isQqInstalled(activity.activity))) {
            ConfirmDialog2.show(activity.activity, R.string.error_info, activity.getString(R.string.login_qq_not_installed), R.string.ok, null);
        } else {
            // marks which third-party login is pending
            activity.pendingRequest = 1192995;
            activity.appManager.getTencent((Context) activity.activity).login(activity.activity, "all", new QqAuthListener2(this));
        }
    }
}
