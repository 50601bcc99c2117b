/*
 * On click, shows the tip dialog from ActionDialog over activity.activity; it holds no state
 * besides the activity reference.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ActionDialog;

class TipClickListener implements View.OnClickListener {
	final NQ14_ErrorProneActivity activity;

	TipClickListener(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActionDialog.showTip(activity.activity);
	}
}
