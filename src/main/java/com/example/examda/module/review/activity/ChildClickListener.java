/*
 * Click handler for one lesson row that queues the lesson for download through the adapter's
 * startDownload, passing the group position it was built with.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.model.MyClassInfo;

class ChildClickListener implements android.view.View.OnClickListener {
    final ReviewExpandableAdapter adapter;
    private final MyClassInfo item;
    private final int position;

	ChildClickListener(ReviewExpandableAdapter reviewexpandableadapter,
			MyClassInfo myclassinfo, int i) {
		adapter = reviewexpandableadapter;
		item = myclassinfo;
		position = i;
	}

	@Override
	public void onClick(View view) {
		// Locked or finished rows do nothing here; getChildView gives those rows a
		// DeleteClickListener instead.
		if (!item.isLocked() && !item.isFinished())
			adapter.startDownload(item, position);
	}
}
