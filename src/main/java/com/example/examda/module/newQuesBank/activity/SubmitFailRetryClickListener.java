/*
 * Confirm handler for the dialog that MockExamSubmitCallback.onFailure opens: it starts task 5,
 * submitting points before the next queued paper is fetched.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 确认后继续下载（先检查积分）
 */
class SubmitFailRetryClickListener implements View.OnClickListener
{
    final MockExamSubmitCallback callback;

    SubmitFailRetryClickListener(MockExamSubmitCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        callback.activity.networkRequest.startTask(5, callback.activity.submitListener);
    }
}
