/*
 * Shows the clear button once the nickname field has text and hides it when the text becomes
 * empty.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

class ClearButtonWatcher implements TextWatcher {

	private final ImageView clearButton;
	final O10_ChangeNicknameActivity owner;
	ClearButtonWatcher(O10_ChangeNicknameActivity o10_ChangeNicknameActivity, ImageView clearButton) {
		owner=o10_ChangeNicknameActivity;
		this.clearButton = clearButton;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A single typed character shows the button, and a deletion that leaves the field empty
		// (count 0, length 0) hides it. Pastes of several characters are handled by
		// afterTextChanged.
		if (count == 1) {
			if (s.length() > 0) {
				clearButton.setVisibility(View.VISIBLE);
			}
		} else if (count == 0 && s.length() == 0) {
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		}
	}
}
