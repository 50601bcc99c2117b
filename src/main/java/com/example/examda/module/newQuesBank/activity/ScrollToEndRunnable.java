/*
 * Posted once by the daily-exercise page listener: scrolls the date strip to its right end and
 * sets the seventh weekday tab's text to size 16, so at least seven weekday tabs must exist.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioButton;

class ScrollToEndRunnable implements Runnable {
    final PageChangeListener outer;

    ScrollToEndRunnable(final PageChangeListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void run() {
        // 66 is View.FOCUS_RIGHT
        this.outer.activity.dateScrollView.fullScroll(66);
        ((RadioButton) this.outer.activity.weekdayGroup.getChildAt(6)).setTextSize(16.0f);
    }
}
