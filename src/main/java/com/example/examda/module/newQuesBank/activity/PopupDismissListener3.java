/*
 * Dismiss handler for the filter popup that calls toggleFilter with the index it was built with; 0
 * and 1 are passed as they are, and any other index, including a negative one, is sent as 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

/**
 * 筛选弹窗关闭时恢复标签状态
 */
class PopupDismissListener3 implements PopupWindow.OnDismissListener
{
    final NQ07_MockExamActivity activity;

    private final int sortIndex;

    PopupDismissListener3(NQ07_MockExamActivity activity, int sortIndex)
    {
        this.activity = activity;
        this.sortIndex = sortIndex;
    }

    @Override
    public void onDismiss()
    {
        if (sortIndex==0){
            activity.toggleFilter(0);
        }else if (sortIndex==1){
            activity.toggleFilter(1);
        }else
        {
            activity.toggleFilter(2);
        }
    }
}
