/*
 * Click listener passed as the second listener to the ConfirmDialog2 built in ItemClickListener.
 * It opens NR10_CourseDetailsActivity with courseId from getMyClassId, free set to 0, and both
 * myclassid and teacherid set to "0".
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.ClassIndex;

class CourseDetailListener implements View.OnClickListener {
	final ItemClickListener parent;
	private final ClassIndex item;
	
	CourseDetailListener(ItemClickListener parent, ClassIndex item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.adapter.activity.activity, NR10_CourseDetailsActivity.class);
		intent.putExtra("free", 0);
		intent.putExtra("courseId", item.getMyClassId());
		intent.putExtra("myclassid", "0");
		intent.putExtra("teacherid", "0");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		parent.adapter.activity.startActivity(intent);
	}
}
