/*
 * Keeps the tabs in step with swipes: each page the ViewPager selects is passed as an index to
 * C14_CorePointActivity.onTabSelected. Scroll events are ignored.
 */
package com.example.examda.module.consult.activity;

import android.support.v4.view.ViewPager;

class CorePointPageChangeListener implements ViewPager.OnPageChangeListener{
        final C14_CorePointActivity activity;

        CorePointPageChangeListener(C14_CorePointActivity c14_CorePointActivity) {
            activity = c14_CorePointActivity;
        }
        @Override
        public void onPageSelected(int arg0) {
            activity.onTabSelected(arg0);
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
