/*
 * Connects XListView gestures to loader task 2. A refresh sets pageNo to 1, which makes
 * MockExamCallback clear the adapter. A load-more raises pageNo first, and
 * MockExamCallback.onFailure lowers it again if the request fails.
 */
package com.example.examda.module.newQuesBank.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * 列表滚动刷新控制
 */
class PullRefreshListener implements XListView.IXListViewListener
{
    final NQ07_MockExamActivity activity;

    PullRefreshListener(NQ07_MockExamActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.pageNo = 1;
        activity.loader.startTask(2, activity.taskListener);
    }

    @Override
    public void onLoadMore()
    {
        activity.pageNo++;
        activity.loader.startTask(2, activity.taskListener);
    }
}
