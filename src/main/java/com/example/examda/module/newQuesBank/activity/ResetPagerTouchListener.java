/*
 * Scrolls the report pager smoothly back to page 0 on any touch of the previous button; returning
 * false leaves the event unconsumed, so the view's own handling still runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

class ResetPagerTouchListener implements View.OnTouchListener {
    final TabFragment fragment;
    private final ViewPager pager;

    ResetPagerTouchListener(TabFragment fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.pager.setCurrentItem(0, true);
        return false;
    }
}
