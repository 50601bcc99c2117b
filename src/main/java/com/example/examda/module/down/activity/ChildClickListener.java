/*
 * Handles a tap on a chapter row. Outside edit mode it rebuilds the whole downloaded catalogue as
 * a list of VideoItem courses, each with one child per chapter. It then opens the video player
 * with that list, the tapped chapter's teacher id as the url, and type 1. In edit mode it does the
 * same toggle as ChildCheckTouchListener, updating the chapter, its group's all-selected flag, the
 * buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.model.DownloadCourseItem;
import com.example.examda.module.down.model.SelectableChapterItem;
import com.example.examda.module.review.newActivity.VideoDefinition;
import com.example.examda.module.video.activity.VD01_VideoActivity;
import com.example.examda.module.video.model.VideoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ChildClickListener implements View.OnClickListener {
    final DownloadExpandableAdapter adapter;
    private final ChildViewHolder holder;
    private final SelectableChapterItem lesson;
    private final int position;

    ChildClickListener(DownloadExpandableAdapter adapter, ChildViewHolder holder, SelectableChapterItem lesson, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.lesson = lesson;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.activity.editing) {
            List list = new ArrayList();
            for (int i = 0; i < adapter.groups.size(); i++) {
                DownloadCourseItem group = (DownloadCourseItem) adapter.groups.get(i);
                VideoItem courseItem = new VideoItem(group.getCourseId(), group.getCourseName(), "", null);
                // Chapters come from childrenByGroup keyed by course id, so every group needs a
                // list there, as reloadData sets up.
                for (SelectableChapterItem chapter : (List<SelectableChapterItem>) adapter.childrenByGroup.get(group.getCourseId())) {
                    VideoDefinition define = VideoDefinition.SDTV;
                    // The definition is read from a marker in the teacher name, tested in the
                    // order "&&1", "&&0", "&&2". A name holding both "&&1" and "&&2" gets FLUENCY,
                    // and a name with no marker falls back to SDTV.
                    if (chapter.getTeacherName().contains("&&" + "1")) 
                    	define = VideoDefinition.FLUENCY;
                    else if (chapter.getTeacherName().contains("&&" + "0")) 
                    	define = VideoDefinition.SDTV;
                    else if (chapter.getTeacherName().contains("&&" + "2")) 
                    	define = VideoDefinition.UHD;
                    else
                    	define = VideoDefinition.SDTV;

                    // This local lesson shadows the field only inside the loop; the url extra
                    // below uses the field, the chapter that was tapped.
                    VideoItem lesson =new VideoItem(chapter.getCourseId(), chapter.getCourseName(), chapter.getTeacherId(), define);
                    courseItem.addChild(lesson);
                }
                list.add(courseItem);
            }
            Intent intent = new Intent(adapter.activity.activity, VD01_VideoActivity.class);
            intent.putExtra("data", (Serializable) list);
            intent.putExtra("url", lesson.getTeacherId());
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.activity.startActivity(intent);
        } else {
            // Edit mode uses the same toggle as ChildCheckTouchListener; position is the group
            // position that getChildView passes in.
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            lesson.setChecked(holder.checkBox.isChecked());
            ((DownloadCourseItem) adapter.groups.get(position))
                    .setChecked(adapter.isGroupAllSelected(
                            ((DownloadCourseItem) adapter.groups
                                    .get(position)).getCourseId()));
            adapter.activity.updateButtons();
            adapter.notifyDataSetChanged();
        }
    }
}
