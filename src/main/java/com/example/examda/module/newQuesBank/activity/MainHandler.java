/*
 * For a message with what = 1 it redraws the statistic labels in rootLayout, skipping the redraw
 * while that layout is null; every message, whatever its code, then goes on to the base Handler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 处理状态刷新消息的 Handler
 */
class MainHandler extends Handler {
    final NQ09_NewExamActivity activity;

    MainHandler(NQ09_NewExamActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (activity.rootLayout != null) {
                    activity.refreshStatLabels(activity.rootLayout);
                }
                break;
        }
        super.handleMessage(message);
    }
}
