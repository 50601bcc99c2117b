/*
 * Handles the activate action on the e-book detail screen. Logged-out users go to the login
 * screen, and everyone else goes to the activation screen for the shown book.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.eBook.model.Book;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class EB04ActivateClickListener implements View.OnClickListener {

    final EB04_EBookDetailActivity activity;
    private final Book book;

    EB04ActivateClickListener(EB04_EBookDetailActivity ebbookdetailactivity, Book book1) {
        super();
        activity = ebbookdetailactivity;
        book = book1;
    }

    @Override
    public void onClick(View v) {
        // An empty user profile counts as logged out. No pending action is kept, so the user must
        // tap again after logging in.
        if (activity.appManager.isUserProfileEmpty(activity.activity)) {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else {
            Intent intent = new Intent(activity.activity, EB05_EBookActivationActivity.class);
            intent.putExtra("bookId", book.getEbookId());
            intent.putExtra("bookName", book.getBookName());
            intent.putExtra("subtitle", book.getSubtitle());
            // EB05 reads bookId from this Intent for its activation request and sets result -1 on
            // success. That result returns to the detail activity under this request code.
            activity.startActivityForResult(intent, 2171170);
        }
    }
}
