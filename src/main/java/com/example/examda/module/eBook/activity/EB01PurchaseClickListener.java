/*
 * Click handler owned by EB01_EBookActivity that opens R10_PurchaseOrdersActivity whenever its
 * view is tapped.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R10_PurchaseOrdersActivity;

class EB01PurchaseClickListener implements View.OnClickListener {

    final EB01_EBookActivity activity;

    EB01PurchaseClickListener(EB01_EBookActivity finalactivity) {
        activity = finalactivity;
    }

    @Override
    public void onClick(View arg0) {
        // The owner's activity field supplies the Context, while the owner itself starts the
        // Intent. FLAG_ACTIVITY_NEW_TASK opens the orders screen in a new task.
        Intent intent = new Intent(activity.activity, R10_PurchaseOrdersActivity.class);
        intent.putExtra("mid", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
