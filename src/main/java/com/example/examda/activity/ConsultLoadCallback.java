/*
 * Refresh callback for the information screen. It rebuilds consultList from every id the
 * news-detail database returns, then starts the loader in mode 2 with the screen's resultListener.
 */
package com.example.examda.activity;

import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.module.consult.utils.DataLoadCallback;

class ConsultLoadCallback implements DataLoadCallback {
    final E12_InformationActivity activity;
    ConsultLoadCallback(E12_InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // Clearing first stops ids from piling up across refreshes. The list is complete before
        // the request starts.
        activity.consultList.clear();
        NewsDetailDbHelper helper = new NewsDetailDbHelper(activity.activity);
        activity.consultList.addAll(helper.getAllIds());
        activity.loader.execute(2, activity.resultListener);
    }
}
