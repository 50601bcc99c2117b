/*
 * Submit button handler: a user without a profile is sent to the login screen. Otherwise
 * submission starts at loader task 1, but only when there is at least one recording or some typed
 * text.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

import com.ruking.library.core.util.ToastUtil;

class SubmitClickListener implements View.OnClickListener {
    final AQ03_QuestionActivity activity;

    SubmitClickListener(AQ03_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
            // Both an empty recording list and an empty edit box are needed to block submission;
            // either one alone is enough to start.
            if (activity.recordings.size() <= 0 && activity.answerEdit.getText().toString().equals("")) {
                ToastUtil.show(activity.activity, "没有提问描述哦");
            } else {
                activity.loader.startTask(1, activity.callback);
            }
        } else {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        }
    }
}
