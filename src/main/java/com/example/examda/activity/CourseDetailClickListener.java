/*
 * Opens the course details screen for the first entry of listThree. It passes that entry's course
 * and class ids, free set to 1 and teacherid as the string "0". An empty listThree makes get(0)
 * throw IndexOutOfBoundsException.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseDetailClickListener implements View.OnClickListener {
    final OnFemaleClickListener parent;
    CourseDetailClickListener(OnFemaleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity.activity,NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 1);
        intent.putExtra("courseId", parent.activity.listThree.get(0).getCourseId());
        intent.putExtra("myclassid", parent.activity.listThree.get(0).getMyClassId());
        intent.putExtra("teacherid","0");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        parent.activity.startActivity(intent);
    }
}
