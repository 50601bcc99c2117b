/*
 * Buy button handler for BuyCountPopup: it records the selection in the session, shows a success
 * toast, starts a background shop fetch, then calls onConfirm and dismisses.
 */
package com.example.examda.module.eBook.popup;

import android.view.View;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.module.eBook.model.Book;
import com.ruking.library.core.util.ToastUtil;

class BuyClickListener implements
        View.OnClickListener {
    final BuyCountPopup popup;
    private final Book book;

    BuyClickListener(BuyCountPopup popup, Book book) {
        this.popup = popup;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        SessionManager session = SessionManager.getInstance();
        // Multi mode records the book id with the chosen quantity. Single mode records the ebook
        // id with a count of 1.
        if (popup.multiSelect) {
            session.addCourseRecord(book.getBookId(), popup.quantity);
        } else {
            session.addCourseRecord(book.getEbookId(), 1);
        }

        ToastUtil.show(popup.activity, R.string.a_review_success);

        new Thread(new BuyRunnable(this, session)).start();

        popup.onConfirm();
        popup.dismiss();
    }
}
