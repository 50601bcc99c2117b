/*
 * Turns the list's pull gestures into requests on ConsultListFragment2: pull to refresh reloads
 * page 1 with viewed ids read again from the database, and load more asks for the next page.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.ruking.library.view.XListView.XListView;

class ConsultListListener implements XListView.IXListViewListener {
    final ConsultListFragment2 fragment;

    ConsultListListener(ConsultListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.viewedIds.clear();
        NewsDetailDbHelper newsDBHelper = new NewsDetailDbHelper(fragment.getActivity());
        fragment.viewedIds.addAll(newsDBHelper.getAllIds());
        fragment.taskManager.execute(2, fragment.taskCallback);
    }

    @Override
    public void onLoadMore() {
        fragment.pageIndex += 1;
        // pageIndex is raised before the request, and ConsultListHandler lowers it again if the
        // load fails.
        fragment.taskManager.execute(3, fragment.taskCallback);
    }
}
