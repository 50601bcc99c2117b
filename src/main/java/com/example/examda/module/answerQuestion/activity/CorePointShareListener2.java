/*
 * Init callback for the speech recognizer that only reports failure: any code other than
 * ErrorCode.SUCCESS is toasted with the code appended, and success does nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.ruking.library.core.util.ToastUtil;

class CorePointShareListener2 implements InitListener {
    final AQ05_Ask_Details details;

    CorePointShareListener2(AQ05_Ask_Details details) {
        this.details = details;
    }

    @Override
    public void onInit(int i) {
        if (i != ErrorCode.SUCCESS) {
            ToastUtil.show(details.activity, "初始化失败，错误码：" + i);
        }
    }
}
