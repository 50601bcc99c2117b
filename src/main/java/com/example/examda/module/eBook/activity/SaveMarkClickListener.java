/*
 * Saves the bookmarks only when at least one item is checked. It passes the whole catalogList,
 * with its downloaded flags, to BookCacheManager for this book, then starts a type-1 reload
 * through requestCallback and refreshes the buttons.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.data.BookCacheManager;

class SaveMarkClickListener implements View.OnClickListener {
    final EB07_EBookDirMarkActivity activity;

    SaveMarkClickListener(final EB07_EBookDirMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.listAdapter.hasChecked()) {
            BookCacheManager.getInstance(activity.activity).saveMarks(activity.eBookId, activity.catalogList);
            activity.loader.load(1, activity.requestCallback);
            activity.updateButtons();
        }
    }
}
