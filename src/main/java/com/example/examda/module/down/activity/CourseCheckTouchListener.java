/*
 * Flips a course row's checkbox on press and stores the new state on the course at this position
 * in OfflineCachingAdapter. It then refreshes the action buttons and redraws the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.down.model.SelectableCourseItem;

class CourseCheckTouchListener implements View.OnTouchListener {
    final OfflineCachingAdapter adapter;
    private final int position;
    private final CourseItemViewHolder holder;

    CourseCheckTouchListener(OfflineCachingAdapter adapter, CourseItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                ((SelectableCourseItem) adapter.items.get(position)).setChecked(holder.checkBox.isChecked());
                adapter.activity.updateButtons();
                adapter.notifyDataSetChanged();
                break;
        }
        // Consuming every touch keeps the CheckBox from toggling itself on top of the manual flip.
        return true;
    }
}
