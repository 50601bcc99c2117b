/*
 * Opens the reader for the current book in trial mode. isMenu is 0 here, compared with 1 in
 * EB04ReadClickListener. For books of type 1 it shows a dialog instead.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.eBook.model.Book;
import com.example.examda.view.dialog.ConfirmDialog2;

class EB04TrialReadClickListener implements View.OnClickListener {

    final EB04_EBookDetailActivity activity;
    private final Book book;

    EB04TrialReadClickListener(EB04_EBookDetailActivity ebbookdetailactivity, Book book1) {
        super();
        activity = ebbookdetailactivity;
        book = book1;
    }

    @Override
    public void onClick(View v) {
        // Type 1 books get only a ConfirmDialog2 and never open the reader.
        if (book.getTypes() == 1) {
            ConfirmDialog2.show(activity.activity, 2131165226,
                    activity.getString(2131166576), 2131165228, null);
        } else {
            Intent intent = new Intent(activity.activity, EB03_EbookNewReadActivity.class);
            intent.putExtra("eBookId", book.getEbookId());
            // A bought book sends isFree 0 and an unbought one sends 1, the inverse of isBuy.
            intent.putExtra("isFree", book.isBuy() ? 0 : 1);
            intent.putExtra("isMenu", 0);
            intent.putExtra("title", book.getBookName());
            intent.putExtra("description", book.getSubtitle());
            String tid;
            // Types 1 and 2 pass bookId as fenxangID and every other type passes ebookId. This
            // matches the id EB04ShareBookClickListener puts in its link.
            switch (book.getTypes()) {
            case 1:
            case 2:
                tid = book.getBookId();
                break;

            default:
                tid = book.getEbookId();
                break;
            }
            intent.putExtra("fenxangID", tid);
            intent.putExtra("imageUrl", book.getBookImg());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
