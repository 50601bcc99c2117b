/*
 * Pull-to-refresh and load-more hooks of the news list. Each sets the page on the activity, then
 * starts request 2 or 3.
 */
package com.example.examda.module.own.activity;

import com.ruking.library.view.XListView.XListView;

class NewsListViewListener implements XListView.IXListViewListener {


    final O17_NewsAction activity;


    NewsListViewListener(O17_NewsAction outer) {
        activity=outer;
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1.
        activity.pageIndex = 1;
        activity.loader.request(2, activity.requestCallback);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        // Load-more advances the page before the request, and the callback's error path steps it
        // back.
        activity.pageIndex ++;
        activity.loader.request(3, activity.requestCallback);
    }
}
