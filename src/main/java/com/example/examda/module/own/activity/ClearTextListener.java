/*
 * Empties the nickname field, puts the cursor at position 0 and hides the clear button it was
 * given.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

class ClearTextListener implements View.OnClickListener {

	private final ImageView clearButton;
	final O10_ChangeNicknameActivity owner;

	ClearTextListener(O10_ChangeNicknameActivity o10_ChangeNicknameActivity, ImageView clearButton) {
		owner=o10_ChangeNicknameActivity;
		this.clearButton = clearButton;
	}

	@Override
	public void onClick(View v) {
		owner.nicknameEdit.setText("");
		owner.nicknameEdit.setSelection(0);
		clearButton.setVisibility(View.GONE);
	}
}
