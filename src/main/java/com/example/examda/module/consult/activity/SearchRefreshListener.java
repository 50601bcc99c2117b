/*
 * Pull gesture handler for the result list: refresh resets to page 1, reloads the read-id history
 * from the database and starts task 2, while load-more raises pageNum and starts task 3.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.ruking.library.view.XListView.XListView;

class SearchRefreshListener implements XListView.IXListViewListener {
    final C19_SeacherDetails activity;

    SearchRefreshListener(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.history.clear();
        activity.history.addAll(new NewsDetailDbHelper(activity.activity)
                .getAllIds());
        activity.loader.startTask(2, activity.eventListener);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request runs; SearchHandler lowers it again if that load
        // fails.
        activity.pageNum = activity.pageNum
                + 1;
        activity.loader.startTask(3,
                activity.eventListener);
    }
}
