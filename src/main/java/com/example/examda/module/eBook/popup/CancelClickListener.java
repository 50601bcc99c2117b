/*
 * Cancel handler for ActionPopup that only dismisses. ActionDismissListener then runs onDismissed
 * and restores alpha.
 */
package com.example.examda.module.eBook.popup;

import android.view.View;

class CancelClickListener implements
        View.OnClickListener {
    final ActionPopup popup;

    CancelClickListener(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
