/*
 * Decides how the next action ends the exam, based on exam type and login state. Error practice
 * does nothing, chapter practice submits directly, and other types with no network also submit
 * directly. With a network, an empty user profile shows the login prompt instead. Otherwise
 * resumeIndex is set to -1 when a local record or cached paper exists, or resumeMode is set to 2
 * when neither does, and flag is set before submitAndFinish runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;

class NextActionClickListener implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;

    NextActionClickListener(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.exActivity.examType == ExamType.ERROREXAMTYPE.code || this.exActivity.examType == ExamType.CHAPTEREXAMTYPE.code) {
            if (this.exActivity.examType == ExamType.CHAPTEREXAMTYPE.code) {
                this.exActivity.submitAndFinish();
            }
        } else if (ConnectionUtils.isWifiConnected(this.exActivity.activity) || ConnectionUtils.isMobileConnected(this.exActivity.activity)) {
            if (this.exActivity.appManager.isUserProfileEmpty(this.exActivity.activity)) {
                this.exActivity.showLoginPrompt();
            } else if (this.exActivity.hasLocalRecord() || this.exActivity.hasCachedPaper()) {
                this.exActivity.resumeIndex = -1;
                this.exActivity.flag = true;
                this.exActivity.submitAndFinish();
            } else {
                this.exActivity.resumeMode = 2;
                this.exActivity.flag = true;
                this.exActivity.submitAndFinish();
            }
        } else {
            this.exActivity.submitAndFinish();
        }
    }
}
