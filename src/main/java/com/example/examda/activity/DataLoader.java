/*
 * Click handler that starts E11_SelectCityActivity from the activity's mContext.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

/**
 * The study area button of the title bar: opens the area choice (type 1, back returns here).
 */
class DataLoader implements View.OnClickListener {
	final BaseActivity activity;

	DataLoader(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, E11_SelectCityActivity.class);
		// Only the type extra is passed, and no result is requested, so nothing comes back to this
		// activity.
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
