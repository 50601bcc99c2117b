/*
 * Handles a tap on a nested chapter row built by fillChildLayout. An entry with subsets toggles
 * its own container, clearing it when it has rows and rebuilding it otherwise. An entry with free
 * 0 shows the activity's popup. Any other entry is opened by writing the book id, category id and
 * free value to the app manager and finishing.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.module.eBook.model.BookCategory;

class NestedClickListener implements View.OnClickListener {
    final DirTreeAdapter adapter;
    private final BookCategory node;
    private final LinearLayout layout;
    private final String title;
    private final int position;

    NestedClickListener(final DirTreeAdapter adapter, final BookCategory node, final LinearLayout layout, final String title, final int position) {
        this.adapter = adapter;
        this.node = node;
        this.layout = layout;
        this.title = title;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (node.getSubsets() != null && node.getSubsets().size() > 0) {
            // title and position equal this layout's tag key, so a rebuild passes the tag check
            // and attaches its rows again.
            adapter.fillChildLayout(layout, node.getSubsets(), title, position);
        } else if (node.getFree() == 0) {
            adapter.activity.showPopup();
        } else {
            adapter.activity.appManager.readBookId = adapter.activity.eBookId;
            adapter.activity.appManager.readCatalogId = node.getCategoryId();
            adapter.activity.appManager.readFree = node.getFree();
            adapter.activity.finish();
        }
    }
}
