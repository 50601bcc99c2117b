/*
 * Handles a tap on a group header using the expanded state captured when the view was bound. A
 * collapsed group always expands, even in edit mode. Outside edit mode an expanded group
 * collapses. In edit mode an expanded group instead toggles its selection and all its chapters
 * through selectGroup, as GroupCheckTouchListener does.
 */
package com.example.examda.module.down.activity;

import android.view.View;

import com.example.examda.module.down.model.DownloadCourseItem;

class GroupClickListener implements View.OnClickListener {
    final DownloadExpandableAdapter adapter;
    private final boolean isExpanded;
    private final GroupViewHolder holder;
    private final DownloadCourseItem group;
    private final int position;

    GroupClickListener(DownloadExpandableAdapter adapter, boolean isExpanded, GroupViewHolder holder, DownloadCourseItem group, int position) {
        this.adapter = adapter;
        this.isExpanded = isExpanded;
        this.holder = holder;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (isExpanded) {
            if (adapter.activity.editing) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                group.setChecked(holder.checkBox.isChecked());
                adapter.selectGroup(((DownloadCourseItem) adapter.groups.get(position)).getCourseId(), holder.checkBox.isChecked());
            } else {
                adapter.activity.expandableList.collapseGroup(position);
            }
        } else {
            adapter.activity.expandableList.expandGroup(position);
        }
    }

}
