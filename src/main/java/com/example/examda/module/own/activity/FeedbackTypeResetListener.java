/*
 * Resets the feedback type choice by calling the feedback screen's selectType with 0 on each
 * click.
 */
package com.example.examda.module.own.activity;

import android.view.View;

// 反馈分类重置监听方法
class FeedbackTypeResetListener implements View.OnClickListener
{
    final O06_FeedbackActivity activity;

    FeedbackTypeResetListener(O06_FeedbackActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {activity.selectType(0);}
}
