/*
 * Calls ActionPopup's onFirstAction hook, then dismisses, so onDismissed runs after the action
 * through ActionDismissListener.
 */
package com.example.examda.module.eBook.popup;

import android.view.View;

class FirstActionListener implements View.OnClickListener {
    final ActionPopup popup;

    FirstActionListener(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.onFirstAction();
        popup.dismiss();
    }
}
