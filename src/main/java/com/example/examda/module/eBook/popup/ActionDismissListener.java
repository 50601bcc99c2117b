/*
 * Dismiss handler for ActionPopup that first runs the subclass's onDismissed hook, then sets the
 * activity window's alpha back to 1, undoing the dimming from the popup's constructor.
 */
package com.example.examda.module.eBook.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ActionDismissListener implements PopupWindow.OnDismissListener {
    final ActionPopup popup;

    ActionDismissListener(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.onDismissed();
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
