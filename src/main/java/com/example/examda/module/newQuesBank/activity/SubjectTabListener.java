/*
 * Links tab taps to the pager: the checked id is used directly as both the selectTab index and the
 * pager page, so radio ids must equal page positions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

class SubjectTabListener implements RadioGroup.OnCheckedChangeListener {
    final NQ12_OfflineSubjectActivity activity;

    SubjectTabListener(final NQ12_OfflineSubjectActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(final RadioGroup radioGroup, final int currentItem) {
        this.activity.selectTab(currentItem);
        this.activity.viewPager.setCurrentItem(currentItem);
    }
}
