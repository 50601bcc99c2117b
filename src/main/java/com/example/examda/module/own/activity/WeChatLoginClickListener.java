/*
 * Starts a WeChat login from the login activity. When WeChat is missing, it shows an error dialog
 * whose button has no handler. Otherwise it records the pending-request code and hands off to
 * ShareManager.loginWithWeixin, attaching no result listener here, unlike the QQ and Weibo
 * handlers.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.View;

import com.example.examda.R;
import com.example.examda.util.AppHelper;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.wxapi.ShareManager;

class WeChatLoginClickListener implements View.OnClickListener {
    final O01_UserLoginActivity activity;

    WeChatLoginClickListener(O01_UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!(new AppHelper().isWeChatInstalled(activity.activity))) {
            ConfirmDialog2.show(activity.activity, R.string.error_info, activity.getString(R.string.login_wechat_not_installed), R.string.ok, null);
        } else {
            // marks which third-party login is pending
            activity.pendingRequest = 1192993;
            new ShareManager().loginWithWeixin((Context) activity.activity);
        }
    }

}
