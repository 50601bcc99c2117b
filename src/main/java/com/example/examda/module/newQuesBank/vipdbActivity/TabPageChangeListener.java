/*
 * Marks the pager unsettled on every scroll callback and settled only when a page is selected, at
 * which point that page's tab is highlighted through selectTab.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

/**
 * 选项卡页面切换事件的监听。
 */
class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final VA03_TabSubjectListActivity activity;
	TabPageChangeListener(VA03_TabSubjectListActivity tab) {
		activity = tab;
	}

	public void onPageSelected(int i) {
		activity.setPageSettled(true);
		activity.selectTab(i);
	}

	public void onPageScrolled(int i, float f, int j) {
		activity.setPageSettled(false);
	}

	public void onPageScrollStateChanged(int i) {
		activity.setPageSettled(false);
	}
	
}
