/*
 * Click handler that only closes the activity's filter popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissPopupListener2 implements View.OnClickListener {
	final NQ14_ErrorProneActivity activity;

	DismissPopupListener2(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.filterPopup.dismiss();
	}
}
