/*
 * Information button handler for BuyCountPopup. A user with no profile is sent to the login
 * screen; otherwise R11_InformationActivity opens for a result with the chosen book and the user's
 * name, phone and address. The popup is dismissed in both cases.
 */
package com.example.examda.module.eBook.popup;

import android.content.Intent;
import android.view.View;

import com.example.examda.account.SessionManager;
import com.example.examda.module.eBook.model.Book;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R11_InformationActivity;

class InfoClickListener implements
        View.OnClickListener {
    final BuyCountPopup popup;
    private final Book book;

    InfoClickListener(BuyCountPopup popup, Book book) {
        this.popup = popup;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        SessionManager session = SessionManager.getInstance();
        // Login is checked first, so the profile getters below run only when a profile exists.
        if (session.isUserProfileEmpty(popup.activity)) {
            popup.activity.startActivity(new Intent(
                    popup.activity, O01_UserLoginActivity.class));
        } else {
            Intent intent = new Intent(popup.activity,
                    R11_InformationActivity.class);
            intent.putExtra("course", "");
            if (popup.multiSelect) {
                String bookId = book.getBookId();
                // Multi mode sends the book id and quantity joined by a dot, so id "12" with
                // quantity 3 gives "12.3". Single mode sends the ebook id alone.
                intent.putExtra("book", bookId + "." + popup.quantity);
            } else {
                intent.putExtra("book", book.getEbookId());
            }
            // A profile field that holds the literal text "null" is sent as an empty string.
            // getUserProfile is called again for each read.
            intent.putExtra(
                    "trueName",
                    session.getUserProfile(popup.activity)
                            .getTrueName().equals("null") ? ""
                            : session.getUserProfile(popup.activity)
                            .getTrueName());
            intent.putExtra(
                    "tel",
                    session.getUserProfile(popup.activity).getTel()
                            .equals("null") ? "" : session
                            .getUserProfile(popup.activity).getTel());
            intent.putExtra(
                    "address",
                    session.getUserProfile(popup.activity).getAddress()
                            .equals("null") ? "" : session
                            .getUserProfile(popup.activity).getAddress());
            // Request code 11 identifies this result when it comes back to the activity's
            // onActivityResult.
            popup.activity.startActivityForResult(intent, 11);
        }
        // The dismiss runs after either branch has started its activity.
        popup.dismiss();
    }
}
