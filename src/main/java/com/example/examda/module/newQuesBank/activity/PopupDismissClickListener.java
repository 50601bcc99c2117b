/*
 * Closes the given popup window when the bound view is clicked, which in turn fires any dismiss
 * listener set on that popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;
    private final PopupWindow popupWindow;

    PopupDismissClickListener(NQ04_NewExActivity exActivity, PopupWindow popupWindow) {
        this.exActivity = exActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
