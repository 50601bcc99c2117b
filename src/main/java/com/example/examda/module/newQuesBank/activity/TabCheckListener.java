/*
 * The activity's currentIndex is shared state holding the tab last shown, and it is read and
 * updated only in onCheckedChanged.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Keeps the category tabs and the pager in step: a checked tab (its id is its index) turns the
 * pager and slides the indicator under it; a turned page checks its tab.
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
	final NQ33_BattleWinIntegralActivity activity;

	TabCheckListener(NQ33_BattleWinIntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// from is read before currentIndex changes, so the slide starts at the old tab. If there
		// is no old tab, the slide starts from 0.
		RadioButton from = (RadioButton) group.getChildAt(activity.currentIndex);
		RadioButton to = (RadioButton) group.getChildAt(checkedId);
		if (to == null) {
			return;
		}
		TranslateAnimation animation = new TranslateAnimation(from != null ? from.getLeft() : 0, to.getLeft(), 0f, 0f);
		animation.setDuration(100L);
		animation.setFillAfter(true);
		activity.tabIndicator.startAnimation(animation);
		activity.currentIndex = checkedId;
		activity.viewPager.setCurrentItem(checkedId);
		// Scrolls the tab strip so the new tab's left edge comes to the start of the view.
		activity.tabScrollView.smoothScrollTo(to.getLeft(), 0);
	}

	@Override
	public void onPageSelected(int position) {
		RadioButton tab = (RadioButton) activity.tabGroup.getChildAt(position);
		if (tab != null) {
			// performClick checks the tab, which calls onCheckedChanged. There, setCurrentItem
			// targets the page that is already showing.
			tab.performClick();
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
