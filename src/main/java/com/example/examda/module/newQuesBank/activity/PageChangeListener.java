package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * Keeps the date and weekday tab rows in step with the day pager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NQ10_DailyExerciseActivity activity;

    PageChangeListener(final NQ10_DailyExerciseActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // The scroll-to-end work runs once; the flag is cleared before the post so later scroll
        // events skip it. Posted on the strip, so that before its first layout it waits for it.
        if (!this.activity.tabsReady) {
            return;
        }
        this.activity.tabsReady = false;
        this.activity.dateScrollView.post((Runnable) new ScrollToEndRunnable(this));
    }

    public void onPageSelected(final int position) {
        // Guards against a page index beyond the date tabs; the weekday row is assumed to have at
        // least as many children.
        if (this.activity.dateGroup != null && this.activity.dateGroup.getChildCount() > position) {
            ((RadioButton) this.activity.dateGroup.getChildAt(position)).performClick();
            ((RadioButton) this.activity.weekdayGroup.getChildAt(position)).performClick();
        }
    }
}
