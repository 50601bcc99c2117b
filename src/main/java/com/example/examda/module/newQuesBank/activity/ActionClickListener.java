/*
 * Runs one of two click actions chosen by the mode given at construction; any other mode does
 * nothing. The two dialog listeners it creates, LoginRedirectClickListener and
 * RetryClickListener2, reach the exam activity through this object's activity field.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * Click handler whose behaviour depends on the given mode (1 or 2).
 * Mode 2 leaves the exam or asks for confirmation first; mode 1 relieves the exam
 * and navigates to the next question.
 */
class ActionClickListener implements View.OnClickListener {

    private final int mode;
    final NQ09_NewExamActivity activity;

    ActionClickListener(NQ09_NewExamActivity activity, int code) {
        this.activity = activity;
        this.mode = code;
    }

    @Override
    public void onClick(View v) {
        if (mode == 2) {
            // When isDownload is set, or neither Wi‑Fi nor mobile data is connected, the exam
            // exits without any server step.
            if (activity.isDownload) {
                activity.exitExam();
                return;
            }
            if (!ConnectionUtils.isWifiConnected(activity.activity) && !ConnectionUtils.isMobileConnected(activity.activity)) {
                activity.exitExam();
                return;
            }

            // With an empty user profile a confirm dialog offers login, while its other button
            // exits the exam through RetryClickListener2.
            if (activity.appManager.isUserProfileEmpty(activity.activity)) {
                ConfirmDialog2.show(activity.activity, 2131165226, activity.getString(R.string.offline_delete_tip), 2131165319, R.string.button_retry, new LoginRedirectClickListener(this),
                        new RetryClickListener2(this));
                return;
            }

            // Reached only when online and with a profile: relieve the exam, then put the loader
            // in state 3 so pendingTaskListener runs the next request.
            activity.relieveExam(-1, -4);
            activity.loader.setState(3, activity.pendingTaskListener);
            return;

        }

        if (mode == 1) {

            // Setting this flag makes the toolbar's result button ignore a later finish click.
            activity.hasNetworkError = true;
            activity.relieveExam(1, -5);
            activity.goToNextQuestion();


        }
    }
}
