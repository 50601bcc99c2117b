/*
 * Reports the result of speech engine initialization: a nonzero code is shown in a toast with the
 * code appended, and zero does nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import com.iflytek.cloud.InitListener;

import com.ruking.library.core.util.ToastUtil;

/** 初始化监听
 */
class SpeechInitListener implements InitListener {
    final AQ03_QuestionActivity activity;

    SpeechInitListener(AQ03_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
        if (code != 0) {
            ToastUtil.show(activity.activity, "初始化失败，错误码：" + code);
        }
    }
}
