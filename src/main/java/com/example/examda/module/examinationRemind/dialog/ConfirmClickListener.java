/*
 * On confirm, hands the dialog's last computed short and full time strings to its onTimeSelected
 * callback, then closes the popup.
 */
package com.example.examda.module.examinationRemind.dialog;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener {

    final TimeSelectDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.onTimeSelected(dialog.timeText, dialog.fullTimeText);
        dialog.dismiss();
    }

    ConfirmClickListener(TimeSelectDialog timeselectdialog) {
        super();
        dialog = timeselectdialog;
    }
}
