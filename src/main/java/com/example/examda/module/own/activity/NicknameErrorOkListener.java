/*
 * OK handler for the error dialog that NicknameUploadTask shows on failure: with no user profile
 * left, it shows a not-logged-in toast and finishes the personal center screen.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class NicknameErrorOkListener implements View.OnClickListener {
    NicknameErrorOkListener(NicknameUploadTask task){
        this.task = task;
    }
    final NicknameUploadTask task;
    @Override
    public void onClick(View v) {
        if (task.activity.appManager.isUserProfileEmpty(task.activity.activity)) {
            ToastUtil.show(task.activity.activity, R.string.error_message_non_login);
            task.activity.finish();
        }
    }
}
