/*
 * Row click handler created by ReviewListAdapter. When isFree is true the course details open
 * directly with getMyClassId. Otherwise a cancelable ConfirmDialog2 offers two choices:
 * CourseIdDetailListener, which sends getNewMyClassId, or CourseDetailListener, which sends
 * getMyClassId.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.ClassIndex;
import com.example.examda.view.dialog.ConfirmDialog2;

class ItemClickListener implements View.OnClickListener {
	final ReviewListAdapter adapter;
	/**
	 * This holds the adapter's isEmptyClass result, which is true when the row has no usable
	 * NewMyClassId and so only one id to open.
	 */
	private final boolean isFree;
	private final ClassIndex item;
	
	ItemClickListener(ReviewListAdapter adapter, boolean isFree, ClassIndex item) {
		this.adapter = adapter;
		this.isFree = isFree;
		this.item = item;
	}
	
	public void onClick(View v) {
		if(isFree) {
			Intent intent = new Intent(adapter.activity.activity, NR10_CourseDetailsActivity.class);
			intent.putExtra("free", 0);
			intent.putExtra("courseId", item.getMyClassId());
			intent.putExtra("myclassid", "0");
			intent.putExtra("teacherid", "0");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
		}
		else {
			ConfirmDialog2.show(adapter.context, 2131165226, adapter.activity.getString(2131166003),
					 2131166004, 2131166005,
					new CourseIdDetailListener(this, item),new CourseDetailListener(this, item)).setCancelable(true);
		}
	}
}
