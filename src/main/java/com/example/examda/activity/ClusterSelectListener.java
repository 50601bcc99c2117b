/*
 * Opens the cluster selection screen from the profile page with a "type" extra of 1, without any
 * login check.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

/* 个人页分类选择点击监听器 */
class ClusterSelectListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	ClusterSelectListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, E10_SelectClustersActivity.class);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
