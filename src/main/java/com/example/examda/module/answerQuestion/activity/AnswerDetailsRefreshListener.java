/*
 * Moves the activity's pageIndex and then starts request 2 (from page 1) or request 3 (the next
 * page) on the shared callback, which reads pageIndex to choose the page to fetch.
 */
package com.example.examda.module.answerQuestion.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * Pull to refresh a question's answers from the first page, or load the next page.
 */
class AnswerDetailsRefreshListener implements XListView.IXListViewListener {
	final AQ04_Answer_Details activity;

	AnswerDetailsRefreshListener(AQ04_Answer_Details activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.loader.load(2, activity.handler);
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.loader.load(3, activity.handler);
	}
}
