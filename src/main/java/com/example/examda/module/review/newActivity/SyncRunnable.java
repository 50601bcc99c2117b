/*
 * Runs StudyApi.fetchNewShop with the app manager's exam id and course id strings;
 * CollectClickListener starts it on a new thread after storing an id.
 */
package com.example.examda.module.review.newActivity;

import com.example.examda.api.StudyApi;

class SyncRunnable implements Runnable {
    final CollectClickListener listener;

    SyncRunnable(CollectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        (new StudyApi()).fetchNewShop(listener.detailsActivity.activity, listener.detailsActivity.appManager.getExamIdsString(), listener.detailsActivity.appManager.getCourseIdsString());
    }
}
