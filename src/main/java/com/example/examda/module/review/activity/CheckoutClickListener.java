/*
 * Decides where the checkout button leads: to the login screen when no user profile is stored, to
 * a confirmation dialog when the cart holds a free book, and otherwise straight to the information
 * step.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ConfirmDialog2;

class CheckoutClickListener implements View.OnClickListener {
    final R10_PurchaseOrdersActivity activity;

    CheckoutClickListener(R10_PurchaseOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.appManager.isUserProfileEmpty(this.activity.activity)) {
            this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
        } else if (this.activity.hasFreeBook()) {
            // The ConfirmClickListener passed last calls goToInformation when its dialog button is
            // pressed.
            ConfirmDialog2.show(this.activity.activity, 2131165226, this.activity.getString(R.string.MESSAGE_FREE_BOOK_BOUGHT), (int) R.string.BUTTON_LINK_DISCARD, (int) R.string.BUTTON_LINK_GO_ON, null, new ConfirmClickListener(this));
        } else {
            this.activity.goToInformation();
        }
    }
}
