/*
 * Opens R10_PurchaseOrdersActivity from course home as a new task with an empty mid extra. Unlike
 * the neighbouring listeners, it makes no login check.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.review.activity.R10_PurchaseOrdersActivity;

class PurchaseOrdersListener implements OnClickListener {

	final NR01_CourseHomeActivity activity;

	PurchaseOrdersListener(NR01_CourseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity,
				R10_PurchaseOrdersActivity.class);
		intent.putExtra("mid", "");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);

	}

}
