/*
 * Keeps the offline subject activity's tab in step with swipes: each selected page index is stored
 * as tabIndex and passed to selectTab. The scroll callbacks do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;

class SubjectPageListener implements ViewPager.OnPageChangeListener {
    final NQ12_OfflineSubjectActivity activity;

    SubjectPageListener(final NQ12_OfflineSubjectActivity activity) {
        this.activity = activity;
    }

    public void onPageSelected(final int tabIndex) {
        // tabIndex is stored first, so ToggleClickListener later acts on the fragment of the page
        // now shown.
        this.activity.tabIndex = tabIndex;
        this.activity.selectTab(tabIndex);
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }
}
