/*
 * On click, hides the activity's left overlay and shows its right one, swapping which of the two
 * overlays is visible.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ToggleViewsClickListener implements View.OnClickListener {
    ToggleViewsClickListener(NQ01_NewQuestionDbActivity nQ01NewQuestionDbActivity) {
        this.activity = nQ01NewQuestionDbActivity;
    }

    final NQ01_NewQuestionDbActivity activity;
    @Override
    public void onClick(View v) {
        activity.overlayLeft.setVisibility(View.GONE);
        activity.overlayRight.setVisibility(View.VISIBLE);
    }
}
