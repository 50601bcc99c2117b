/*
 * Closes the time picker popup without reporting a time when cancel is tapped; dismissing also
 * runs the popup's dismiss listener.
 */
package com.example.examda.module.examinationRemind.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final TimeSelectDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    CancelClickListener(TimeSelectDialog timeselectdialog) {
        super();
        dialog = timeselectdialog;
    }
}
