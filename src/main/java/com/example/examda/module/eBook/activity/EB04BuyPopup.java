/*
 * Purchase-count popup for the detail screen. Confirming it refreshes the detail activity's cart
 * count, which it reaches through the click listener that created it.
 */
package com.example.examda.module.eBook.activity;

import android.app.Activity;

import com.example.examda.module.eBook.model.Book;
import com.example.examda.module.eBook.popup.BuyCountPopup;

class EB04BuyPopup extends BuyCountPopup {

    final EB04PopupClickListener owner;

    EB04BuyPopup(EB04PopupClickListener buttonListener, Activity activity1, Book book) {
        super(activity1, book);
        owner = buttonListener;
    }

    @Override
    public void onConfirm() {
        owner.activity.updateCartCount();
    }
}
