/*
 * Has the same effect as EditBarShowClickListener, but refreshes the action bar before showing the
 * view; needLogin true turns on per-row checkboxes in InfoListAdapter.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class EditModeOnClickListener implements View.OnClickListener {
	final C21_InformationCollectionActivity activity;

	EditModeOnClickListener(
			C21_InformationCollectionActivity
					c21_informationcollectionactivity) {
		activity = c21_informationcollectionactivity;
	}

	public void onClick(View view) {
		activity.needLogin = true;
		activity.updateActionBar();
		activity.findViewById(2131362184).setVisibility(0);
		activity.adapter.notifyDataSetChanged();
	}
}
