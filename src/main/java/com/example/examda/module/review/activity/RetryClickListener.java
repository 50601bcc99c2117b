/*
 * Retry action for a failed cart reload: it starts a type 1 load with activity.callback, just as
 * the screen's first load does.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PurchaseOrdersCallback owner;

    RetryClickListener(PurchaseOrdersCallback purchaseOrdersCallback) {
        this.owner = purchaseOrdersCallback;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.loader.load(1, this.owner.activity.callback);
    }
}
