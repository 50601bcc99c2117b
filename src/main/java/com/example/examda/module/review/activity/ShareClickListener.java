/*
 * Opens the help page through ShareManager, using the activity as context, when the view it is
 * attached to is clicked.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class ShareClickListener implements View.OnClickListener {
    final R10_PurchaseOrdersActivity activity;

    ShareClickListener(R10_PurchaseOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareManager().openHelpPage(this.activity.activity);
    }
}
