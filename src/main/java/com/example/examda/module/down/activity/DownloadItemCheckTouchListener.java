/*
 * Flips a download row's checkbox on press in edit mode and stores the new state as the item's
 * selected flag. It then has the activity refresh its buttons and redraws the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.down.model.DownloadMovieItem;

class DownloadItemCheckTouchListener implements View.OnTouchListener {
    final DownloadListAdapter adapter;
    private final int position;
    private final ChapterViewHolder holder;

    DownloadItemCheckTouchListener(DownloadListAdapter adapter, ChapterViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                ((DownloadMovieItem) adapter.items.get(position)).setSelected(holder.checkBox.isChecked());
                adapter.activity.updateButtonState();
                adapter.notifyDataSetChanged();
                break;
        }
        // Consuming the touch stops the CheckBox from toggling itself after the manual flip.
        return true;
    }
}
