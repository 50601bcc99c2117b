/*
 * Click listener that closes the PopupWindow given at construction each time its view receives a
 * click.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class ClosePopupListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final PopupWindow popup;

    ClosePopupListener(NQ09_NewExamActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    public void onClick(View view) {
        popup.dismiss();
    }
}
