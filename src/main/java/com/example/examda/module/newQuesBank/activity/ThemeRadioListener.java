/*
 * Switches the exam screen between three themes from a radio group and rebuilds the paper under
 * the new theme. Choosing the id that is already current does nothing. Otherwise the current page
 * is saved, the media player is released, and the theme and its index are applied and stored as
 * the font size value. The popup then closes and reloadPaper runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.examda.R;

class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final NQ04_NewExActivity exActivity;
    private final PopupWindow popupWindow;

    ThemeRadioListener(NQ04_NewExActivity exActivity, PopupWindow popupWindow) {
        this.exActivity = exActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId != this.exActivity.currentTheme) {
            int index;
            this.exActivity.savedPage = this.exActivity.viewPager != null ? this.exActivity.viewPager.getCurrentItem() : 0;
            if (this.exActivity.mediaPlayer != null) {
                // Setting the player to null makes later null checks skip it until a new one is
                // created.
                this.exActivity.mediaPlayer.release();
                this.exActivity.mediaPlayer = null;
            }
            if (checkedId == R.id.rbTheme3) {
                this.exActivity.setTheme(R.style.Theme3);
                index = 2;
            } else if (checkedId == R.id.rbTheme2) {
                this.exActivity.setTheme(R.style.Theme2);
                index = 1;
            } else {
                this.exActivity.setTheme(R.style.Theme1);
                index = 0;
            }
            this.exActivity.currentTheme = checkedId;
            this.exActivity.themeIndex = index;
            this.exActivity.appManager.setFontSizeValue(this.exActivity.activity, this.exActivity.themeIndex);
            this.popupWindow.dismiss();
            this.exActivity.needReload = false;
            this.exActivity.reloadPaper();
        }
    }
}
