/*
 * Enters selection mode on the collections screen: needLogin true makes InfoListAdapter show each
 * row's checkbox, and the hidden view is made visible.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class EditBarShowClickListener implements View.OnClickListener {
	final C21_InformationCollectionActivity activity;

	EditBarShowClickListener(
			C21_InformationCollectionActivity
					c21_informationcollectionactivity) {
		activity = c21_informationcollectionactivity;
	}

	public void onClick(View view) {
		activity.needLogin = true;
		activity.findViewById(2131362184).setVisibility(0);
		activity.updateActionBar();
		// Rebinding makes existing rows pick up the new checkbox visibility.
		activity.adapter.notifyDataSetChanged();
	}
}
