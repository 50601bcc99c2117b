/*
 * Handler that, on any message, measures the main_tab layout inside the given container and asks
 * AppPathProvider for its visible height.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.ruking.library.core.util.AppPathProvider;

/**
 * 限制标签栏的最大高度
 */
class LayoutHeightHandler2 extends Handler
{
    final NQ07_MockExamActivity activity;

    private final ViewGroup container;

    LayoutHeightHandler2(NQ07_MockExamActivity activity, ViewGroup container)
    {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void dispatchMessage(Message msg)
    {
        LinearLayout mainTab = (LinearLayout) container.findViewById(R.id.main_tab);
        LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams)mainTab.getLayoutParams();
        // getHeight is 0 until the view has been laid out, so the message must arrive after layout
        // for the comparison to mean anything.
        int topHeight = mainTab.getHeight();
        int visibilityHeight = new AppPathProvider().getVisibleHeight(activity.activity, topHeight);
        int offset = activity.getResources().getDimensionPixelOffset(R.dimen.main_path_height);
        // Only when the visible height exceeds the main_path_height dimension is the tab's height
        // set to that dimension; otherwise its layout params stay as they are.
        if (visibilityHeight > offset)
        {
            tabParams.height = activity.getResources().getDimensionPixelOffset(R.dimen.main_path_height);
        }
    }
}
