/*
 * Click listener that calls onBackPressed on its C16_Seacher, the same as
 * SearchToolbarBackListener.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	final C16_Seacher activity;

	SearchBackClickListener(final C16_Seacher c16_Seacher) {
		activity = c16_Seacher;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
