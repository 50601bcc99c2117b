/*
 * Handles a tap on a bookmark row's text. In edit mode it toggles the row's check box and
 * downloaded flag, the same way CheckTouchListener does. Otherwise it opens the bookmark by
 * writing its values to the app manager and closing the activity.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.model.DownloadItem;

class ItemClickListener implements View.OnClickListener {
    final DirMarkAdapter adapter;
    private final DirMarkItemHolder holder;
    private final int position;
    private final DownloadItem item;

    ItemClickListener(final DirMarkAdapter adapter, final DirMarkItemHolder holder, final int position, final DownloadItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.hasChecked) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            adapter.activity.catalogList.get(position).setDownloaded(holder.checkBox.isChecked());
            adapter.activity.updateButtons();
            adapter.notifyDataSetChanged();
        } else {
            // The read ids are cleared and then overwritten at once: the book id comes from
            // getImageUrl, the catalog id from getLabel, and free from the isFree intent extra,
            // defaulting to 0.
            adapter.activity.appManager.readCatalogId = "";
            adapter.activity.appManager.readBookId = "";

            adapter.activity.appManager.readBookId = item.getImageUrl();
            adapter.activity.appManager.readCatalogId = item.getLabel();
            adapter.activity.appManager.readFree = adapter.activity.getIntent().getIntExtra("isFree", 0);
            adapter.activity.finish();
        }
    }
}
