/*
 * Opens the cluster selection screen with type 3 under request code 8, which the add-exam screen
 * must handle in onActivityResult. The city picker uses 11, so the two results can be told apart.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E10_SelectClustersActivity;

/**
 * 打开大省的切换
 *
 */
class OpenClusterSelectListener implements View.OnClickListener {
	final ER02_AddExamination activity;
	OpenClusterSelectListener(ER02_AddExamination addExamination) {
		activity = addExamination;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity.mContext, E10_SelectClustersActivity.class);
		intent.putExtra("type", 3);
		activity.startActivityForResult(intent, 8);
	}
}
