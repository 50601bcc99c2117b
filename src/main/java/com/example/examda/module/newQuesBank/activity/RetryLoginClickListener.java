/*
 * Retries the load in its current state after setting forceReload, which makes a repeated 20001
 * offer only the closing FinishClickListener4 dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RetryLoginClickListener implements View.OnClickListener {
    final NewExamLoadHandler outer;

    RetryLoginClickListener(final NewExamLoadHandler outer_) {
        this.outer = outer_;
    }

    @Override
    public void onClick(final View view) {
        outer.activity.forceReload = true;
        outer.activity.loader.startLoad(outer.activity.loader.getState(), outer.activity.retryAction);
    }
}
