/*
 * Shows an ItemSelectPopup anchored to the selected-item text view and filled with the app
 * manager's course select view. That view is given a PopupDismissListener, which refreshes the
 * home header when clicked.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.view.popup.ItemSelectPopup;

class ShowPopupListener implements OnClickListener {

	final NR01_CourseHomeActivity activity;

	ShowPopupListener(NR01_CourseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ItemSelectPopup popup = new ItemSelectPopup();
		popup.show(activity.activity, activity.findViewById(R.id.txt_selectitem),
				activity.appManager.createCourseSelectView(activity.activity, new PopupDismissListener(this)));
	}

}
