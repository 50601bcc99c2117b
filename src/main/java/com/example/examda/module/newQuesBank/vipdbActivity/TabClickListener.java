/*
 * Moves the pager to this tab's index and marks the tab selected, so a tap and a swipe both end in
 * selectTab.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * 选项卡项的事件监听。
 */
class TabClickListener implements View.OnClickListener {

	final VA03_TabSubjectListActivity activity;
	private final int tabIndex;
	TabClickListener(VA03_TabSubjectListActivity tab,int i) {
		activity = tab;
		tabIndex = i;
	}

	public void onClick(View v) {
		activity.viewPager.setCurrentItem(tabIndex);
		activity.selectTab(tabIndex);
	}
}
