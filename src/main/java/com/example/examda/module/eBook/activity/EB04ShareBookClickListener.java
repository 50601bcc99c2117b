/*
 * Opens the share dialog for the current book, with its name, subtitle, cover image and a book
 * page link.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.model.Book;
import com.example.examda.wxapi.ShareManager;

class EB04ShareBookClickListener implements View.OnClickListener {

    final EB04_EBookDetailActivity activity;
    private final Book book;

    EB04ShareBookClickListener(EB04_EBookDetailActivity ebbookdetailactivity, Book book1) {
        super();
        activity = ebbookdetailactivity;
        book = book1;
    }

    @Override
    public void onClick(View v) {
        // The app manager's userAgent is reset to "0" and its sessionKey cleared before each
        // share. EB07_EBookDirMarkActivity.shareToWeChat does the same.
        activity.appManager.userAgent = "0";
        activity.appManager.sessionKey = "";
        String tid;
        // Example: a type 2 book with bookId 42 links to .../bookinfo/42, while a type 3 book puts
        // its ebookId at the end instead.
        switch (book.getTypes()) {
        case 1:
        case 2:
            tid = book.getBookId();
            break;

        default:
            tid = book.getEbookId();
            break;
        }
        new ShareManager().showShareDialog(activity.activity, book.getBookName(), book.getSubtitle(),
                "http://m.wx.bookhost.example/Activity/EBook/bookinfo/" + tid, book.getBookImg());
    }
}
