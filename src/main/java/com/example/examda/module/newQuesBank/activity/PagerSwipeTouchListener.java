/*
 * Touch listener that smoothly scrolls the given ViewPager to page index 1 on each touch event,
 * then returns false so the touched view still handles the event itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

class PagerSwipeTouchListener implements View.OnTouchListener {
    /**
     * The TabFragment argument is not kept; only the pager is stored.
     */
    PagerSwipeTouchListener(TabFragment tabFragment, ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    private final ViewPager viewPager;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for down, move and up events alike; calls made while the pager is already on page 1
        // leave it there.
        viewPager.setCurrentItem(1, true);
        return false;
    }
}
