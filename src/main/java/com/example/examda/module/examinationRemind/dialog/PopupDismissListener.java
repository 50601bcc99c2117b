/*
 * Restores the host activity window to full opacity when the popup closes, undoing the 0.5 alpha
 * dimming the dialog applies when it is built.
 */
package com.example.examda.module.examinationRemind.dialog;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = dialog.activity.getWindow().getAttributes();
        params.alpha = 1f;
        dialog.activity.getWindow().setAttributes(params);
    }

    final TimeSelectDialog dialog;

    PopupDismissListener(TimeSelectDialog timeselectdialog) {
        super();
        dialog = timeselectdialog;
    }
}
