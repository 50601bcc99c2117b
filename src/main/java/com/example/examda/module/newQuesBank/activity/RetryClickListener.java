/*
 * Retry button of the 10007 dialog: reloads the current loader type through loadCallback and,
 * unlike ConfirmRetryClickListener, leaves confirmedRetry untouched.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 弹窗 "重试"按钮，重新加载
 */
class RetryClickListener implements View.OnClickListener {
    final ExamActivityHandler handler;

    RetryClickListener(ExamActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.loader.load(handler.activity.loader.getType(), handler.activity.loadCallback);
    }
}
