/*
 * Does nothing when clicked. The adapter sets it on header views so that taps on them are consumed
 * without any action.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final PurchaseOrderAdapter owner;

    EmptyClickListener(PurchaseOrderAdapter purchaseOrderAdapter) {
        this.owner = purchaseOrderAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
