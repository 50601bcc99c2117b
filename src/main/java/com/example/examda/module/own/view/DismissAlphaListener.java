/*
 * When the date picker popup closes, sets the host activity's window alpha back to 1 so the
 * background is no longer dimmed.
 */
package com.example.examda.module.own.view;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissAlphaListener implements PopupWindow.OnDismissListener {
    final DatePickerPopup dialog;

    DismissAlphaListener(DatePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        // 隐藏弹出框时取消背景变暗
        WindowManager.LayoutParams params = dialog.activity.getWindow().getAttributes();
        params.alpha = 1f;
        dialog.activity.getWindow().setAttributes(params);
    }

}
