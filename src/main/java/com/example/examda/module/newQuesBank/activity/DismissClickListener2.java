/*
 * Click handler that dismisses the activity's filterPopup; that popup must already exist when the
 * click arrives.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 关闭筛选弹窗
 */
class DismissClickListener2 implements View.OnClickListener
{
    final NQ07_MockExamActivity activity;

    DismissClickListener2(NQ07_MockExamActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.filterPopup.dismiss();
    }
}
