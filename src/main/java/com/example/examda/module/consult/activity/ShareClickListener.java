/*
 * Opens the share dialog with the title and summary from the launching intent, the screen's text
 * and loaded flag, and a ShareCallback for the collect action.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

/**
 * 分享按钮点击监听
 */
class ShareClickListener implements View.OnClickListener {
    final C18_Special activity;

    ShareClickListener(C18_Special activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // userAgent and sessionKey are set on the app manager before the dialog is shown.
        activity.appManager.userAgent = "650";
        activity.appManager.sessionKey = "";
        new ShareManager().showShareDialog(activity.activity, activity.getIntent().getStringExtra("title"),
                activity.getIntent().getStringExtra("summary"),
                activity.text, activity.getIntent().getStringExtra(""), new ShareCallback(this), activity.loaded);
    }

}
