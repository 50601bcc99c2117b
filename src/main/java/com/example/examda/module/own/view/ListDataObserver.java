/*
 * Keeps a HorizontalListView in step with its adapter. On a data change it sets the list's
 * dataChanged flag under the list's lock. On invalidation it resets the list. Both cases then
 * redraw and relayout.
 */
package com.example.examda.module.own.view;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {
    final HorizontalListView list;

    ListDataObserver(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void onChanged() {
        synchronized (list) {
            list.dataChanged = true;
        }
        list.invalidate();
        list.requestLayout();
    }

    @Override
    public void onInvalidated() {
        list.reset();
        list.invalidate();
        list.requestLayout();
    }
}
