/*
 * Leaves selection mode. It hides the checkboxes and the view the edit-mode listeners show, then
 * drops any pending selection.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class EditModeOffClickListener implements View.OnClickListener {
	final C21_InformationCollectionActivity activity;

	EditModeOffClickListener(
			C21_InformationCollectionActivity
					c21_informationcollectionactivity) {
		activity = c21_informationcollectionactivity;
	}

	public void onClick(View view) {
		activity.needLogin = false;
		activity.findViewById(2131362184).setVisibility(8);
		activity.updateActionBar();
		activity.adapter.notifyDataSetChanged();
		// Resetting title and pendingItems keeps ids from an earlier pass out of the next
		// CheckedItemsClickListener join.
		activity.title = null;
		activity.pendingItems.clear();
	}
}
