/*
 * Keeps the collect activity's currentItem and tab indicator in step with the ViewPager when a
 * page is selected; scroll progress and scroll-state changes are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;

class CollectPageChangeListener implements ViewPager.OnPageChangeListener {
    final NQ21_CollectActivity activity;

    CollectPageChangeListener(NQ21_CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentItem = position;
        this.activity.moveIndicator(position);
    }
}
