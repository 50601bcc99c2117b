/*
 * Action callback from the share dialog that toggles the collect state of the C18_Special screen.
 * When not collected, task 2 adds it if the app manager has a user profile, and
 * O01_UserLoginActivity opens if the profile is empty. When collected, task 3 cancels it.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ActionCallback;

class ShareCallback implements ActionCallback {
    final ShareClickListener shareClick;

    ShareCallback(ShareClickListener shareClick) {
        this.shareClick = shareClick;
    }

    @Override
    public void onActionClick(ImageView icon, TextView label) {
        if (!shareClick.activity.loaded) {
            if (!shareClick.activity.appManager.isUserProfileEmpty(shareClick.activity.activity)) {
                // Both tasks run through the screen's requestCallback, and SpecialHandler flips
                // loaded when either succeeds.
                shareClick.activity.loader.startTask(2, shareClick.activity.requestCallback);
            } else {
                Intent intent = new Intent(shareClick.activity.activity, O01_UserLoginActivity.class);
                shareClick.activity.startActivity(intent);
            }
        } else {
            shareClick.activity.loader.startTask(3, shareClick.activity.requestCallback);
        }
    }

}
