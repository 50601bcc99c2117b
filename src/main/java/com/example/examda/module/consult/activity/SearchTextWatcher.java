/*
 * Shows C16_Seacher's clearButton while the watched text is non-empty and hides it when the text
 * is empty; the before and after callbacks do nothing.
 */
package com.example.examda.module.consult.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final C16_Seacher activity;

	SearchTextWatcher(final C16_Seacher c16_Seacher) {
		activity = c16_Seacher;
	}

	@Override
	public void onTextChanged(CharSequence s, int arg0, int arg1, int arg2) {

		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as it
		// toggles.
		if (s.length() > 0)
			activity.clearButton.setVisibility(View.VISIBLE);
		else
			activity.clearButton.setVisibility(View.INVISIBLE);

	}

	/**
	 * 文字变化之前
	 */
	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int erase,
			int append) {
	}

	/**
	 * 文字变化之后
	 */
	@Override
	public void afterTextChanged(Editable editable) {

	}
}
