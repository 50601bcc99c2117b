/*
 * Click listener for the first mode radio button. It sets the activity's filterMode to 1, which
 * ExamStartHandler sends with the exercise request, then passes both mode buttons to resetButtons.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

/**
 * 模式切换按钮监听事件
 */
class FirstModeClickListener implements View.OnClickListener {
	final NQ03_ChapterFilterActivity activity;

	private final RadioButton firstButton;

	private final RadioButton secondButton;

	FirstModeClickListener(NQ03_ChapterFilterActivity activity, RadioButton firstButton, RadioButton secondButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	public void onClick(View paramView)
	{
		this.activity.filterMode = 1;
		this.activity.resetButtons(this.firstButton, this.secondButton);
	}
}
