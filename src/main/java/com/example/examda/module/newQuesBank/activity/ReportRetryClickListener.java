/*
 * Retries the report screen's network request. A click runs the activity's networkRequest again
 * under its current request id and hands the result to the callback given when this listener was
 * built.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

/**
 * the click listener for the error message tip
 **/
class ReportRetryClickListener implements View.OnClickListener {
    final Q25_QuestionPGActivity activity;
    private final RequestCallback callback;

    ReportRetryClickListener(final Q25_QuestionPGActivity activity, final RequestCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        //run the current request again with the given callback
        this.activity.networkRequest.execute(this.activity.networkRequest.getRequestId(), this.callback);
    }
}
