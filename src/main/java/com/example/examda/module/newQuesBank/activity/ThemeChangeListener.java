/*
 * Applies a newly checked theme: it stops timers, releases the music player, sets the style and
 * stores its mode, closes the popup, records the current page, clears isInitialized and calls
 * resetExam.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.examda.R;

class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final NQ09_NewExamActivity activity;
    private final PopupWindow popup;

    ThemeChangeListener(NQ09_NewExamActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Rechecking the current theme id does nothing.
        if (checkedId != activity.themeId) {
            activity.stopTimers();
            if (activity.musicPlayer != null) {
                activity.musicPlayer.release();
                activity.musicPlayer = null;
            }
            if (checkedId == R.id.rb3) {
                // setTheme affects only views inflated after this call.
                activity.setTheme(R.style.AppTheme_Blue);
                activity.themeMode = 2;
            } else if (checkedId == R.id.rb2) {
                activity.setTheme(R.style.DayMode);
                activity.themeMode = 1;
            } else {
                activity.setTheme(R.style.NightMode);
                activity.themeMode = 0;
            }
            activity.themeId = checkedId;
            activity.appState.setInt(activity.activity, activity.themeMode);
            popup.dismiss();
            // pageIndex holds the pager position, or 0 without a pager, when resetExam runs.
            if (activity.viewPager != null) {
                activity.pageIndex = activity.viewPager.getCurrentItem();
            } else {
                activity.pageIndex = 0;
            }
            activity.isInitialized = false;
            activity.resetExam();
        }
    }
}
