/*
 * Animation listener for the circular menu. It holds the screen in sensor portrait (7) while the
 * menu animates, and returns to sensor orientation (4) only when onEnd receives false.
 */
package com.example.examda.module.review.newActivity;

import com.ruking.library.view.menu.CircularMenu;

class MenuAnimationListener
        implements CircularMenu.OnCircuarAnimationListener {

    final NR10_CourseDetailsActivity activity;

    MenuAnimationListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onStart(boolean flag) {
        activity.setRequestedOrientation(7);
    }

    public void onEnd(boolean flag) {
        if (!flag) {
            activity.setRequestedOrientation(4);
        }
    }
}
