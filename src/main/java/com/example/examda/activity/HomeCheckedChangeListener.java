/*
 * Passes the id of the newly checked radio button to E03_HomeActivity.selectTab, which switches
 * the tab; the group argument itself is not used.
 */
package com.example.examda.activity;

import android.widget.RadioGroup;

/**
 * 主页 选中TAB切换监听
 * 
 * 
 */
class HomeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final E03_HomeActivity homeActivity;
	HomeCheckedChangeListener(E03_HomeActivity activity) {
		homeActivity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		homeActivity.selectTab(checkedId);
	}
}
