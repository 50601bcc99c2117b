/*
 * Key listener that dismisses its popup when the back key code (KeyEvent.KEYCODE_BACK, value 4)
 * reaches the view it is attached to.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class BackKeyDismissListener implements View.OnKeyListener {
    final NQ09_NewExamActivity activity;
    private final PopupWindow popup;

    BackKeyDismissListener(NQ09_NewExamActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // No key action is checked, so both the down and the up event of one press call dismiss.
        if (keyCode == 4) {
            popup.dismiss();
        }
        // Returning false leaves the event unconsumed, so normal back handling still follows the
        // dismiss.
        return false;
    }
}
