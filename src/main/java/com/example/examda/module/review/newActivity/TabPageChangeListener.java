/*
 * Pager listener that keeps the tab buttons and the activity's gesture handling in step with the
 * pager. A selected page index from 0 to 3 is passed to switchTab as the matching button id. Other
 * indexes change no tab.
 */
package com.example.examda.module.review.newActivity;

import com.example.examda.R;

class TabPageChangeListener
        implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final NR10_CourseDetailsActivity activity;

    TabPageChangeListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onPageSelected(int i) {
        // Gestures are turned back on once a page is selected or scrolling goes idle; the scroll
        // callbacks turn them off.
        activity.setGestureEnabled(true);
        switch (i) {
            case 0:
                activity.switchTab(R.id.btnCourseInfo);
                break;

            case 1:
                activity.switchTab(R.id.btnChapter);
                break;

            case 2:
                activity.switchTab(R.id.btnEvaluation);
                break;

            case 3:
                activity.switchTab(R.id.btnAnswering);
                break;
        }
    }

    public void onPageScrolled(int i, float f, int j) {
        // Any scroll movement, even a small drag, turns gestures off until the pager settles.
        activity.setGestureEnabled(false);
    }

    public void onPageScrollStateChanged(int i) {
        // Only SCROLL_STATE_IDLE enables gestures; dragging or settling keeps them off.
        activity.setGestureEnabled(i == android.support.v4.view.ViewPager.SCROLL_STATE_IDLE);
    }
}
