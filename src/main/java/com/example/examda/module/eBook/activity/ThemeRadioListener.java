/*
 * Switches the reading theme when a mode radio button is checked. It stores the style and mode
 * number on the activity and saves the mode through appManager. It then rebuilds the whole layout,
 * because a theme only reaches views inflated after setTheme. Afterwards the page views, zoom
 * buttons and star button are restored from activity state.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.example.examda.R;

class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final EB03_EbookNewReadActivity activity;

    ThemeRadioListener(EB03_EbookNewReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.menuSettings = 0;
        if (checkedId == R.id.ebook_mode_green) {
            this.activity.setTheme(R.style.style_ebook_read_mode_green);
            // Mode numbers are day 0, night 1 and green 2; any checked id other than green or
            // night falls back to day.
            this.activity.mCurMode = 2;
        } else if (checkedId == R.id.ebook_mode_night) {
            this.activity.setTheme(R.style.style_ebook_read_mode_night);
            this.activity.mCurMode = 1;
        } else {
            this.activity.setTheme(R.style.style_ebook_read_mode_day);
            this.activity.mCurMode = 0;
        }
        // The new mode is handed to appManager with the context before the layout is rebuilt.
        this.activity.appManager.setRefreshInterval(this.activity.mContext, this.activity.mCurMode);
        // Must follow setTheme so the freshly inflated views pick up the chosen style.
        this.activity.setContentView(R.layout.ew03_ebooknew_read_activity);
        this.activity.bindViews(true);
        // The old page views belong to the discarded layout, so the list is emptied before
        // initPageViews fills it again.
        if (this.activity.pageViews != null && this.activity.pageViews.size() > 0) {
            this.activity.pageViews.clear();
        }
        this.activity.initPageViews();
        // Both zoom buttons are shown only when isFree is 1 and hidden otherwise.
        this.activity.mBtnZoomOut.setVisibility(this.activity.isFree == 1 ? View.VISIBLE : View.GONE);
        this.activity.mBtnZoomIn.setVisibility(this.activity.isFree == 1 ? View.VISIBLE : View.GONE);
        // The star button is refreshed only if a chapter is already loaded.
        if (this.activity.currentChapter != null) {
            this.activity.updateBtnStar(this.activity.currentChapter);
        }
    }
}
