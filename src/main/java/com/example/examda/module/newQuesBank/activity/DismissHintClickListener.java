/*
 * On click, saves the hint preference as disabled through AppPreferences and then hides the
 * activity's right overlay. ToggleViewsClickListener is the listener that makes that overlay
 * visible.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.account.AppPreferences;

class DismissHintClickListener implements View.OnClickListener {
    DismissHintClickListener(NQ01_NewQuestionDbActivity nQ01NewQuestionDbActivity) {
        this.activity = nQ01NewQuestionDbActivity;
    }

    final NQ01_NewQuestionDbActivity activity;
    @Override
    public void onClick(View v) {
        AppPreferences.getInstance(activity.mContext).setDaohangEnabled(false);
        activity.overlayRight.setVisibility(View.GONE);
    }
}
