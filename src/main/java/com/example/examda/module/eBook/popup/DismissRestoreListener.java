/*
 * Dismiss handler for BuyCountPopup that only sets the activity window's alpha back to 1, undoing
 * the 0.3 dim from the popup's constructor.
 */
package com.example.examda.module.eBook.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissRestoreListener implements PopupWindow.OnDismissListener {
    final BuyCountPopup popup;

    DismissRestoreListener(BuyCountPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
