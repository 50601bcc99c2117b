/*
 * Click handler for a lesson row that is queued or downloaded. It opens a confirmation dialog and
 * hands the confirmed action to DeleteConfirmListener, along with the same lesson and group
 * position.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.view.dialog.ConfirmDialog2;

class DeleteClickListener implements android.view.View.OnClickListener {
	final ReviewExpandableAdapter adapter;
    private final MyClassInfo item;
    private final int position;

	DeleteClickListener(ReviewExpandableAdapter reviewexpandableadapter,
			MyClassInfo myclassinfo, int i) {
		adapter = reviewexpandableadapter;
		item = myclassinfo;
		position = i;
	}

	@Override
	public void onClick(View view) {
		// The dialog text differs for a locked lesson, which matched the download queue, and a
		// finished one, which matched a stored offline detail.
		int i = 2131165665;
		if (item.isLocked())
			i = 2131165666;
		ConfirmDialog2.show(adapter.context, 2131165226,
				adapter.activity.getString(i), 2131165668, 2131165670,
				new DeleteConfirmListener(this, item, position), null);
	}
}
