/*
 * Toggles edit mode on the select-clusters screen and rebuilds the selected-clusters view so it
 * reflects the new mode.
 */
package com.example.examda.activity;

import android.view.View;

class CorePointFragmentB implements View.OnClickListener {
	final E10_SelectClustersActivity activity;

	CorePointFragmentB(E10_SelectClustersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editMode = !activity.editMode;
		activity.populateSelectedClusters();
	}
}
