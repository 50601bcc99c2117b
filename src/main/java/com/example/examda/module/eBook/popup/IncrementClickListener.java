/*
 * Plus button of the BuyCountPopup counter. In single mode it shows an invalid toast; otherwise it
 * raises the shared quantity and updates the count view.
 */
package com.example.examda.module.eBook.popup;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class IncrementClickListener implements
        View.OnClickListener {
    final BuyCountPopup popup;
    private final TextView countView;

    IncrementClickListener(BuyCountPopup popup, TextView countView) {
        this.popup = popup;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        if (!popup.multiSelect) {
            ToastUtil.show(popup.activity, R.string.c_invalid);
        } else if (popup.quantity < 99) {
            countView.setText((++popup.quantity) + "");
        }
    }
}
