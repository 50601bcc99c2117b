/*
 * Decides what the start button does from connectivity, exam type, login state and the redo log
 * id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 开始做题按钮：检查网络和登录状态后加载题目
 */
class StartExamClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    StartExamClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If both connectivity checks fail, progress is saved and the activity closes without
        // loading.
        if (!ConnectionUtils.isNetworkAvailable(activity.activity) && !ConnectionUtils.isMobileConnected(activity.activity)) {
            activity.saveAndExit();
        } else {
            // These types need a signed-in user, so an empty user profile opens the login screen
            // instead.
            if (activity.isVipPaper() || activity.examType == ExamType.CHAPTEREXAMTYPE.code || activity.examType == ExamType.DAILYEXAMTYPE.code || activity.examType == ExamType.EASYERROR.code || activity.isVipCheckRequired() || activity.examType == ExamType.EXERCISEHISTORY.code) {
                if (activity.appManager.isUserProfileEmpty(activity.activity)) {
                    activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
                } else {
                    // Without a redo log id and without a VIP check, pendingStartType is set;
                    // otherwise pendingRetryType is set. Either way loadVipConfig(false) runs
                    // next.
                    if (activity.redoExamLogId == null && !activity.isVipCheckRequired()) {
                        activity.pendingStartType = 1;
                        activity.loadVipConfig(false);
                    } else {
                        activity.pendingRetryType = 1;
                        activity.loadVipConfig(false);
                    }
                }
            } else if (activity.examType == ExamType.ERROREXAMTYPE.code) {
                // The error-question type saves the first error id, when there is one, and then
                // exits; any other type does nothing.
                if (activity.errorIds != null && activity.errorIds.size() > 0)
                    activity.saveErrorQuestion((String) activity.errorIds.get(0));
                activity.saveAndExit();
            }
        }
    }
}
