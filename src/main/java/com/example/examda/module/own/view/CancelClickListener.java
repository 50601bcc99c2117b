/*
 * Click handler that closes the date picker popup it was built with, without reporting any chosen
 * date.
 */
package com.example.examda.module.own.view;

import android.view.View;

// 取消按钮监听
class CancelClickListener implements View.OnClickListener {
    final DatePickerPopup dialog;

    CancelClickListener(DatePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
