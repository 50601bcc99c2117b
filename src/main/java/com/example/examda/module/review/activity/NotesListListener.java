/*
 * Pull-list listener for the notes screen; it sets currentPage before starting the loader, because
 * NotesTaskCallback.buildRequest reads that page when the request is built.
 */
package com.example.examda.module.review.activity;

import com.ruking.library.view.XListView.XListView;

class NotesListListener
    implements XListView.IXListViewListener
{

    final R16_MyNotesActivity activity;

    NotesListListener(R16_MyNotesActivity r16_mynotesactivity)
    {
        activity = r16_mynotesactivity;
    }

    @Override
    public void onLoadMore()
    {
        activity.currentPage = activity.currentPage + 1;
        activity.loader.execute(3, activity.dataListener);
    }

    @Override
    public void onRefresh()
    {
        activity.currentPage = 1;
        activity.loader.execute(2, activity.dataListener);
    }
}
