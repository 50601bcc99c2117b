/*
 * Live city filter: every edit of the watched text re-runs the select-city activity's filterCities
 * with the whole current text.
 */
package com.example.examda.activity;

import android.text.Editable;
import android.text.TextWatcher;

class DeselectTabClickListener implements TextWatcher {
	final E11_SelectCityActivity activity;

	DeselectTabClickListener(E11_SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
		// Ignore
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Passes the full text, not just the changed span.
		activity.filterCities(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Ignore
	}
}
