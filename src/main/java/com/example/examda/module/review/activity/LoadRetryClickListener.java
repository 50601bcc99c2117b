/*
 * Retry action for a failed price request: it starts a type 1 load with activity.callback rather
 * than with the LoadOrdersCallback that failed.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class LoadRetryClickListener implements View.OnClickListener {
    final LoadOrdersCallback owner;

    LoadRetryClickListener(LoadOrdersCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.loader.load(1, this.owner.activity.callback);
    }
}
