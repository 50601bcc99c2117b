/*
 * Moves the report screen's tab indicator and pager when a tab is checked. The checked id is used
 * directly as the child index and page number, so tab ids must equal their positions. The
 * indicator slides from indicatorLeft to the new tab's left edge and takes its width. Then
 * tabIndex and indicatorLeft record the new position for the next change, and the tab strip
 * scrolls when there is more than one class.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * the listener for the tab group that moves the indicator and shows the page of the selected tab
 **/
class ReportTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final Q25_QuestionPGActivity activity;

    ReportTabCheckedListener(Q25_QuestionPGActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int position) {
        // An id with no child at that index changes nothing.
        if (this.activity.tabGroup.getChildAt(position) != null) {
            TranslateAnimation animation;
            (animation = new TranslateAnimation(this.activity.indicatorLeft, ((RadioButton) this.activity.tabGroup.getChildAt(position)).getLeft(), 0.0F, 0.0F)).setInterpolator(new LinearInterpolator());
            animation.setDuration(100L);
            // setFillAfter keeps the indicator at the end of the 100 ms slide instead of snapping
            // back to its layout position.
            animation.setFillAfter(true);
            // A size of 0 with mode 0 (UNSPECIFIED) lets the tab measure to its natural width,
            // which the indicator then adopts.
            int width = View.MeasureSpec.makeMeasureSpec(0, 0);
            int left = View.MeasureSpec.makeMeasureSpec(0, 0);
            ((RadioButton) this.activity.tabGroup.getChildAt(position)).measure(width, left);
            ((RadioButton) this.activity.tabGroup.getChildAt(position)).getMeasuredHeight();
            width = ((RadioButton) this.activity.tabGroup.getChildAt(position)).getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams;
            (layoutParams = this.activity.indicatorView.getLayoutParams()).width = width;
            this.activity.indicatorView.setLayoutParams(layoutParams);
            this.activity.indicatorView.startAnimation(animation);
            this.activity.viewPager.setCurrentItem(position);
            this.activity.tabIndex = position;
            // This is stored only after the animation is built, because the animation still needs
            // the old value as its start.
            this.activity.indicatorLeft = ((RadioButton) this.activity.tabGroup.getChildAt(position)).getLeft();
            if (this.activity.noChildClasses.size() > 1) {
                left = 0;
                if (position > 1) {
                    left = ((RadioButton) this.activity.tabGroup.getChildAt(position)).getLeft();
                }

                // Tabs 0 and 1 give a target of minus tab 1's left edge, toward the start. A later
                // tab with left 300, when tab 1 is at 100, scrolls the strip to 200.
                this.activity.scrollView.smoothScrollTo(left - ((RadioButton) this.activity.tabGroup.getChildAt(1)).getLeft(), 0);
            }
        }
    }
}
