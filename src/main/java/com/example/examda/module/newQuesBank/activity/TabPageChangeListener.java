/*
 * Keeps the radio tab row in step with the pager: when a page is selected, the radio button at the
 * same index is clicked. Positions beyond the group's child count, or a null group, are skipped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final Q25_QuestionPGActivity activity;

    TabPageChangeListener(Q25_QuestionPGActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.tabGroup != null && activity.tabGroup.getChildCount() > position) {
            ((RadioButton) activity.tabGroup.getChildAt(position)).performClick();
        }

    }
}
