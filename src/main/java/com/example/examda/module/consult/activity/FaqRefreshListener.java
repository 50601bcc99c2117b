/*
 * Turns the list's pull gestures into FAQ loads: a refresh resets pageIndex to 1 and starts type
 * 2, and load-more increments pageIndex and starts type 3.
 */
package com.example.examda.module.consult.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * Exam FAQ RefresherListener
 */
class FaqRefreshListener implements XListView.IXListViewListener {
    final C07_ExamFAQ faq;

    FaqRefreshListener(C07_ExamFAQ c07examfaq) {
        faq = c07examfaq;
    }

    @Override
    public void onRefresh() {
        faq.pageIndex = 1;
        faq.loader.start(2, faq.responseHandler);
    }

    @Override
    public void onLoadMore() {
        faq.pageIndex++;
        faq.loader.start(3, faq.responseHandler);
    }

}
