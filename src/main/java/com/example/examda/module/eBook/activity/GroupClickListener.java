/*
 * Handles a tap on a top-level chapter. A group with no subsets is opened by writing the book id,
 * its category id and its free value to the app manager and closing the activity. Any other group
 * is expanded or collapsed.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.model.BookCategory;

class GroupClickListener implements View.OnClickListener {
    final DirTreeAdapter adapter;
    private final int position;
    private final BookCategory node;
    private final boolean checked;

    GroupClickListener(final DirTreeAdapter adapter, final int position, final BookCategory node, final boolean checked) {
        this.adapter = adapter;
        this.position = position;
        this.node = node;
        this.checked = checked;
    }

    @Override
    public void onClick(View v) {
        // Subsets come from the live items list by position, while the opened id comes from the
        // node captured at bind time; no free check is made here, so groups never show the popup.
        if (adapter.activity.items.get(position).getSubsets() == null || adapter.activity.items.get(position).getSubsets().size() == 0) {
            adapter.activity.appManager.readBookId = adapter.activity.eBookId;
            adapter.activity.appManager.readCatalogId = node.getCategoryId();
            adapter.activity.appManager.readFree = node.getFree();
            adapter.activity.finish();
        } else {
            // checked is the isExpanded value captured when the group row was bound.
            adapter.toggleGroup(checked, position);
        }
    }
}
