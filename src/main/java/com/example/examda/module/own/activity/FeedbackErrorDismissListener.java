/*
 * Closes the feedback screen from the failure dialog's ok button, so the user leaves the form even
 * when the server returned "0".
 */
package com.example.examda.module.own.activity;

import android.view.View;

// 提交反馈失败 点击返回
class FeedbackErrorDismissListener implements View.OnClickListener
{
    final FeedbackSubmitHandler handler;

    FeedbackErrorDismissListener(FeedbackSubmitHandler handler)
    {this.handler = handler;}

    @Override
    public void onClick(View v)
    {handler.activity.finish();}
}
