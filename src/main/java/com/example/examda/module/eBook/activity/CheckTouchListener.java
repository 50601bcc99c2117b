/*
 * Toggles a bookmark row's check box on touch-down, stores the new state as the item's downloaded
 * flag in the activity's catalogList, then refreshes the activity's buttons and redraws the list.
 */
package com.example.examda.module.eBook.activity;

import android.view.MotionEvent;
import android.view.View;

class CheckTouchListener implements View.OnTouchListener {
    final DirMarkAdapter adapter;
    private final DirMarkItemHolder holder;
    private final int position;

    CheckTouchListener(final DirMarkAdapter adapter, final DirMarkItemHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, and returning true consumes every event, so the CheckBox never
        // gets the touch and cannot toggle itself a second time.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                adapter.activity.catalogList.get(position).setDownloaded(holder.checkBox.isChecked());
                adapter.activity.updateButtons();
                adapter.notifyDataSetChanged();
                break;
        }
        return true;
    }
}
