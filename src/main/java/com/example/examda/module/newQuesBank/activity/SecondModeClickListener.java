/*
 * Counterpart of FirstModeClickListener for the second mode radio button. It sets filterMode to 2,
 * then passes the same two buttons, in the same order, to resetButtons.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

class SecondModeClickListener implements View.OnClickListener {

	final NQ03_ChapterFilterActivity activity;
	private final RadioButton firstButton;
	private final RadioButton secondButton;

	SecondModeClickListener(NQ03_ChapterFilterActivity activity, RadioButton firstButton, RadioButton secondButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	public void onClick(View paramView) {
		this.activity.filterMode = 2;
		this.activity.resetButtons(this.firstButton, this.secondButton);
	}
}
