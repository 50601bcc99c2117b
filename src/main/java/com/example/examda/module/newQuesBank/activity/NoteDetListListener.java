/*
 * Wires the note-detail list's pull gestures to the loader, updating pageIndex before each fetch
 * that NoteDetRequestCallback.doInBackground runs.
 */
package com.example.examda.module.newQuesBank.activity;

import com.ruking.library.view.XListView.XListView;

class NoteDetListListener implements XListView.IXListViewListener {

    final NQ23_QuestionNoteDetActivity activity;

    NoteDetListListener(final NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1.
        activity.pageIndex = 1;
        // 2: refresh
        activity.loader.load(2, activity.loadCallback);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page first; NoteDetRequestCallback.onError steps pageIndex back when a
        // type 3 load fails.
        activity.pageIndex = activity.pageIndex + 1;
        // 3: load more
        activity.loader.load(3, activity.loadCallback);
    }
}
