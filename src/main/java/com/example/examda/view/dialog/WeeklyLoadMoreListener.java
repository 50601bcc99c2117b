package com.example.examda.view.dialog;

import android.view.View;

/**
 * Only closes VipDialog.dialog; it runs no callback.
 */
class WeeklyLoadMoreListener implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		VipDialog.dialog.dismiss();
	}
}
