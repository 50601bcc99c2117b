/*
 * Closes the feedback screen when the ok button is pressed on the success dialog that shows the
 * points gained.
 */
package com.example.examda.module.own.activity;

import android.view.View;

// 提交反馈成功 点击返回
class FeedbackDismissListener implements View.OnClickListener
{
    final FeedbackSubmitHandler handler;

    FeedbackDismissListener(FeedbackSubmitHandler handler)
    {this.handler = handler;}

    @Override
    public void onClick(View v)
    {handler.activity.finish();}
}
