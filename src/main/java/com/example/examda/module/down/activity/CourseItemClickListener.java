/*
 * Handles a tap on a course row. In edit mode it toggles the row's selection as
 * CourseCheckTouchListener does; otherwise it opens the chapter screen for that course.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.down.model.SelectableCourseItem;

class CourseItemClickListener implements View.OnClickListener {
    final OfflineCachingAdapter adapter;
    private final int position;
    private final CourseItemViewHolder holder;
    private final SelectableCourseItem courseItem;

    CourseItemClickListener(OfflineCachingAdapter adapter, CourseItemViewHolder holder, int position, SelectableCourseItem courseItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.courseItem = courseItem;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editing) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            ((SelectableCourseItem) adapter.items.get(position)).setChecked(holder
                    .checkBox.isChecked());
            adapter.activity.updateButtons();
            adapter.notifyDataSetChanged();
        } else {
            Intent ii = new Intent(adapter.activity.activity,
                    D02_TowOfflineCachingActivity.class);
            Bundle b = new Bundle();
            // These extras feed DownloadExpandableAdapter.reloadData on the next screen, which
            // reads myClassId and teacherId back to load the course's chapters. The teacherId key
            // carries the course's chapter name.
            b.putString("myClassId", courseItem.getCourseId());
            b.putString("teacherId", courseItem.getChapterName());
            b.putString("className", courseItem.getCourseName());
            ii.putExtras(b);
            adapter.activity.startActivity(ii);
        }
    }
}
