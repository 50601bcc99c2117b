/*
 * A task whose only job is to ask the given HorizontalListView for a new layout pass when it runs.
 */
package com.example.examda.module.own.view;

class ListLayoutRunnable implements Runnable {
    final HorizontalListView list;

    ListLayoutRunnable(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.requestLayout();
    }
}
