/*
 * Opens E04_CoolViewActivity from the detail screen. It passes a title string resource, a fixed
 * course path, 0, and the current book's cover image URL.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.activity.E04_CoolViewActivity;
import com.example.examda.module.eBook.model.Book;

class EB04CourseClickListener implements View.OnClickListener {

    final EB04_EBookDetailActivity activity;
    private final Book book;

    EB04CourseClickListener(EB04_EBookDetailActivity ebbookdetailactivity, Book book1) {
        super();
        activity = ebbookdetailactivity;
        book = book1;
    }

    @Override
    public void onClick(View arg0) {
        E04_CoolViewActivity.launch(activity.activity, activity.getString(2131166562),
                "/.bookhost/bookhost/COURSE", 0, book.getBookImg());
    }
}
