/*
 * Toggles selection when a download row is tapped in edit mode, the same way the checkbox's touch
 * listener does, so the whole row acts as the checkbox.
 */
package com.example.examda.module.down.activity;

import android.view.View;

import com.example.examda.module.down.model.DownloadMovieItem;

class DownloadItemClickListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    private final ChapterViewHolder holder;
    private final int position;

    DownloadItemClickListener(DownloadListAdapter adapter, ChapterViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
        ((DownloadMovieItem) adapter.items.get(position))
                .setSelected(holder.checkBox.isChecked());
        adapter.activity.updateButtonState();
        adapter.notifyDataSetChanged();
    }
}
