/*
 * Flips a course group's checkbox on press and sets the group's flag. It then passes the same
 * state to selectGroup, which checks or unchecks every chapter of that course and refreshes the
 * buttons and list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.down.model.DownloadCourseItem;

class GroupCheckTouchListener implements View.OnTouchListener {
    final DownloadExpandableAdapter adapter;
    private final int position;
    private final GroupViewHolder holder;
    private final DownloadCourseItem group;

    GroupCheckTouchListener(DownloadExpandableAdapter adapter, GroupViewHolder holder, DownloadCourseItem group, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = group;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.checkBox.setChecked(!holder.checkBox.isChecked());

                group.setChecked(holder.checkBox.isChecked());

                adapter.selectGroup(((DownloadCourseItem) adapter.groups.get(position)).getCourseId(), holder.checkBox.isChecked());
                break;
        }
        // The touch is consumed so the CheckBox does not toggle again by itself.
        return true;
    }
}
