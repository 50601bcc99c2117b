/*
 * Closes the host activity's shared popupWindow on tap; that field must already hold a popup when
 * the click arrives.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissPopupClickListener3 implements View.OnClickListener {
    final NQ20_QuestErrorActivity activity;

    DismissPopupClickListener3(NQ20_QuestErrorActivity nQ20_QuestErrorActivity) {
        this.activity=nQ20_QuestErrorActivity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
