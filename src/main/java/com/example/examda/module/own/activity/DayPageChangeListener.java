/*
 * Passes ViewPager page selections on to the sign-in activity and ignores scroll events.
 */
package com.example.examda.module.own.activity;

import android.support.v4.view.ViewPager;

class DayPageChangeListener implements ViewPager.OnPageChangeListener {
    final O21_QDActivity owner;

    DayPageChangeListener(O21_QDActivity o21_qdactivity) {
        owner = o21_qdactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Updates the slide direction for the new page index first, then starts the card animation
        // for the same index.
        owner.updateSlideDirection(i);
        owner.animateCardSlide(i);
    }
}
