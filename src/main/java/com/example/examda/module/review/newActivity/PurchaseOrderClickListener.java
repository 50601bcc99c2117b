/*
 * Click handler that opens the purchase orders screen in a new task. It passes an empty string as
 * the "mid" extra and reads no id from the activity.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R10_PurchaseOrdersActivity;

class PurchaseOrderClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    PurchaseOrderClickListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, R10_PurchaseOrdersActivity.class);
        intent.putExtra("mid", "");
        intent.addFlags(0x10000000);
        activity.startActivity(intent);
    }
}
