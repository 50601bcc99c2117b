/*
 * Connects the list's pull gestures to the teachers' list loader. Refresh sends request 2 and load
 * more sends request 3, both to the shared callback.
 */
package com.example.examda.module.answerQuestion.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * Pull to refresh the teachers' answers list from its first page, or load the next page (the callback keeps
 * pageIndex at the next page).
 */
class TeacherAnswerRefreshListener implements XListView.IXListViewListener {
	final AQ01_TeacherAnswerActivity this$0;

	TeacherAnswerRefreshListener(AQ01_TeacherAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onRefresh() {
		this$0.pageIndex = 1;
		// The callback's a() sends pageIndex as the page number, so resetting it first makes a
		// refresh fetch page 1 and replace the items.
		this$0.loader.request(2, this$0.callback);
	}

	@Override
	public void onLoadMore() {
		// Uses the pageIndex that b() last set from getNextPage, so load more asks for the page
		// after the last one loaded.
		this$0.loader.request(3, this$0.callback);
	}
}
