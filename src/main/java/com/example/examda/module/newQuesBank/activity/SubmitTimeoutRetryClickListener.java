/*
 * Confirm handler for the dialog opened after a successful task 6 when papers remain: it starts
 * task 5, submitting points before the next paper is fetched.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 确认后继续下载（先检查积分）
 */
class SubmitTimeoutRetryClickListener implements View.OnClickListener
{
    final MockExamSubmitCallback callback;

    SubmitTimeoutRetryClickListener(MockExamSubmitCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        callback.activity.networkRequest.startTask(5, callback.activity.submitListener);
    }
}
