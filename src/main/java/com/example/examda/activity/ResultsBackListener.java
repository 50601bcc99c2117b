/*
 * Routes the scan results screen's back button to the activity's back handling.
 */
package com.example.examda.activity;

import android.view.View;

/* 返回按钮点击监听器 */
class ResultsBackListener implements View.OnClickListener {

	final E06_ScanResultsActivity activity;

	ResultsBackListener(E06_ScanResultsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
