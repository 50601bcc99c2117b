/*
 * Retry button of the first 20001 dialog in onFailure.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 错误弹窗 - "重试"按钮，确认后重新加载
 */
class ConfirmRetryClickListener implements View.OnClickListener {
    final ExamActivityHandler handler;

    ConfirmRetryClickListener(ExamActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Set before reloading, so a second 20001 failure shows the finish-only dialog and a type
        // 12 request sends the flag.
        handler.activity.confirmedRetry = true;
        handler.activity.loader.load(handler.activity.loader.getType(), handler.activity.loadCallback);
    }
}
