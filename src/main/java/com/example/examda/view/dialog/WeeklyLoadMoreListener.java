package com.example.examda.view.dialog;

import android.view.View;

/**
 * Only closes ConfirmDialog2.dialog; it runs no callback.
 */
class WeeklyLoadMoreListener implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		ConfirmDialog2.dialog.dismiss();
	}
}
