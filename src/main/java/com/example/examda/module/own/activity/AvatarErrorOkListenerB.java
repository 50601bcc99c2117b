/*
 * OK handler for the dialog shown when step 2 of AvatarUploadTask fails: with no user profile
 * left, it shows a not-logged-in toast and closes the personal center screen.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class AvatarErrorOkListenerB implements View.OnClickListener {
    AvatarErrorOkListenerB(AvatarUploadTask task){
        this.task = task;
    }
    final AvatarUploadTask task;
    @Override
    public void onClick(View v) {
        // When a profile is still present the click does nothing here.
        if (task.activity.appManager.isUserProfileEmpty(task.activity.activity)) {
            ToastUtil.show(task.activity.activity, R.string.error_message_non_login);
            task.activity.finish();
        }
    }
}
