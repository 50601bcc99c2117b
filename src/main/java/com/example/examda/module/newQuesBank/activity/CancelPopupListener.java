/*
 * Click listener that dismisses the popup passed to its constructor whenever the view it is
 * attached to is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 点击后关闭弹窗
 */
class CancelPopupListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final PopupWindow popup;

    CancelPopupListener(NQ09_NewExamActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    public void onClick(View view) {
        popup.dismiss();
    }
}
