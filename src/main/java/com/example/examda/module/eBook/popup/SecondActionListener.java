/*
 * Calls ActionPopup's onSecondAction hook, then dismisses, so onDismissed runs after the action
 * through ActionDismissListener.
 */
package com.example.examda.module.eBook.popup;

import android.view.View;

class SecondActionListener implements View.OnClickListener {
    final ActionPopup popup;

    SecondActionListener(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.onSecondAction();
        popup.dismiss();
    }
}
