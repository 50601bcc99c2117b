/*
 * Click handler that passes the popup's current selectedYear and selectedMonth to onDateConfirmed
 * and then closes the popup.
 */
package com.example.examda.module.own.view;

import android.view.View;

// 确定按钮监听
class ConfirmClickListener implements View.OnClickListener {
    final DatePickerPopup dialog;

    ConfirmClickListener(DatePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onDateConfirmed(dialog.selectedYear,dialog.selectedMonth);
        dialog.dismiss();
    }
}
