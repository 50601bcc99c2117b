/*
 * Proceeds to the order information step once the user confirms the free-book dialog shown by
 * CheckoutClickListener, reaching the activity through that listener.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CheckoutClickListener owner;

    ConfirmClickListener(CheckoutClickListener checkoutClickListener) {
        this.owner = checkoutClickListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.goToInformation();
    }
}
