/*
 * Handles a tap on a second-level chapter row. An entry with subsets shows or hides its nested
 * rows in place. An entry with free value 0 opens the activity's popup. Any other entry is opened
 * by writing the book id, its category id and its free value to the app manager and closing the
 * activity.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.model.BookCategory;

import java.util.List;

class ChildClickListener implements View.OnClickListener {
    final DirTreeAdapter adapter;
    private final List<BookCategory> children;
    private final DirTreeViewHolder holder;
    private final String title;
    private final int position;
    private final BookCategory node;

    ChildClickListener(final DirTreeAdapter adapter, final List<BookCategory> subChild, final DirTreeViewHolder holder, final String title, final int position, final BookCategory node) {
        this.adapter = adapter;
        this.children = subChild;
        this.holder = holder;
        this.title = title;
        this.position = position;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        // children are the node's subsets captured when the row was bound; fillChildLayout clears
        // a layout that already has rows, so repeated taps alternate between shown and hidden.
        if (children != null && children.size() > 0) {
            adapter.fillChildLayout(holder.childLayout, children, title, position);
        } else if (node.getFree() == 0) {
            adapter.activity.showPopup();
        } else {
            // The chosen entry is passed on through the shared app manager fields, and all three
            // are set before finish() closes the screen.
            adapter.activity.appManager.readBookId = adapter.activity.eBookId;
            adapter.activity.appManager.readCatalogId = node.getCategoryId();
            adapter.activity.appManager.readFree = node.getFree();
            adapter.activity.finish();
        }
    }
}
