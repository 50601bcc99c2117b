/*
 * Opens the city picker with type 3 under request code 11, which lets the add-exam screen tell
 * this result apart from the request-code-8 results it also receives.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class OpenCitySelectListener implements View.OnClickListener {
	final ER02_AddExamination activity;
	OpenCitySelectListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}
	public void onClick(View arg0) {
		Intent intent = new Intent(activity.mContext, E11_SelectCityActivity.class);
		intent.putExtra("type", 3);
		activity.startActivityForResult(intent, 11);
	}
}
