/*
 * Opens the purchase-count popup for the current book, anchored at the bottom of the detail
 * screen's id_layout view. Confirming it refreshes the cart count through EB04BuyPopup.
 */
package com.example.examda.module.eBook.activity;

import android.view.Gravity;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.eBook.model.Book;

class EB04PopupClickListener implements View.OnClickListener {

    final EB04_EBookDetailActivity activity;
    private final Book book;

    EB04PopupClickListener(EB04_EBookDetailActivity ebbookdetailactivity, Book book1) {
        super();
        activity = ebbookdetailactivity;
        book = book1;
    }

    @Override
    public void onClick(View v) {
        // The popup keeps this listener so it can reach the activity on confirm.
        EB04BuyPopup popup = new EB04BuyPopup(this, activity.activity, book);
        popup.showAtLocation((View) activity.findViewById(R.id.id_layout), Gravity.BOTTOM, 0, 0);
    }
}
