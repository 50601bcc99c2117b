/*
 * Toast handler for the ActionDialog2 that MockExamSubmitCallback opens when task 5 does not reply
 * "true"; it reaches the context through the callback's activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.util.ToastUtil;

/**
 * 反馈建议提示
 */
class FeedbackTipClickListener implements View.OnClickListener
{
    final MockExamSubmitCallback callback;

    FeedbackTipClickListener(MockExamSubmitCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        ToastUtil.show(callback.activity.activity, "反馈建议、分享好友奖积分");
    }
}
