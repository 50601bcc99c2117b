/*
 * Opens the filter popup anchored on the header view and calls toggleArrow; PopupDismissListener4
 * calls toggleArrow again when the popup closes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {
	final NQ14_ErrorProneActivity activity;

	RefreshClickListener3(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFilterPopup(activity.headerView);
		activity.toggleArrow();
	}
}
