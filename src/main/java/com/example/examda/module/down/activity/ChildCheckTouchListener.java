/*
 * Toggles a chapter row's checkbox in edit mode and keeps its course group's flag in step. On a
 * press it flips the box, copies the new state onto the chapter, rechecks whether every chapter of
 * the group is now checked, then refreshes the buttons and redraws the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.down.model.DownloadCourseItem;
import com.example.examda.module.down.model.SelectableChapterItem;

class ChildCheckTouchListener implements View.OnTouchListener {
    final DownloadExpandableAdapter adapter;
    /**
     * Group position of the row, used to find the chapter's course group in the adapter's group
     * list.
     */
    private final int position;
    private final ChildViewHolder holder;
    private final SelectableChapterItem lesson;

    ChildCheckTouchListener(DownloadExpandableAdapter adapter, ChildViewHolder holder, SelectableChapterItem lesson, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.lesson = lesson;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.checkBox.setChecked(!holder.checkBox.isChecked());

                // The chapter flag is stored first because the group check below reads it: with
                // three chapters, checking the third while two are already checked makes
                // isGroupAllSelected true and marks the group.
                lesson.setChecked(holder.checkBox.isChecked());

                ((DownloadCourseItem) adapter.groups.get(position))
                        .setChecked(adapter.isGroupAllSelected(
                                ((DownloadCourseItem) adapter.groups
                                        .get(position)).getCourseId()));

                adapter.activity.updateButtons();
                adapter.notifyDataSetChanged();
                break;
        }
        // Returning true consumes the touch, so the CheckBox never runs its own toggle on top of
        // the manual flip.
        return true;
    }
}
