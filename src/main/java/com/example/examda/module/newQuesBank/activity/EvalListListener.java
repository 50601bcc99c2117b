/*
 * Connects the evaluation list's pull gestures to the activity's loader, setting the page number
 * that doInBackground reads before each request.
 */
package com.example.examda.module.newQuesBank.activity;

import com.ruking.library.view.XListView.XListView;

class EvalListListener implements XListView.IXListViewListener {

    final NQ24_QuestEvaluationActivity activity;

    EvalListListener(final NQ24_QuestEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 before the request reads pageNo.
        activity.pageNo = 1;
        // 2: refresh
        activity.loader.load(2, activity.loadCallback);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; QuestEvaluationRequestCallback.onError decrements it
        // again if this load fails.
        activity.pageNo = activity.pageNo + 1;
        // 3: load more
        activity.loader.load(3, activity.loadCallback);
    }
}
