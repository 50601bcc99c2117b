/*
 * Forwards each click to the activity's setSettingsBarVisibility with the scroll view given at
 * construction, so the activity owns the visibility logic.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.view.owmDefile.ObservableScrollView;

class ScrollToggleClickListener implements View.OnClickListener {

	final EB03_EbookNewReadActivity activity;
	private final ObservableScrollView scrollView;

	ScrollToggleClickListener(final EB03_EbookNewReadActivity activity, final ObservableScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	@Override
	public void onClick(View v) {
		activity.setSettingsBarVisibility(scrollView);
	}	
}
