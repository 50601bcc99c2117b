/*
 * Click handler for one course row built by SpecialHandler; it opens NR10_CourseDetailsActivity
 * with the course and class ids captured when that row was created.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseClickListener implements View.OnClickListener {
    final SpecialHandler handler;
    private final String courseId;
    private final String classId;

    CourseClickListener(SpecialHandler handler, String courseId, String classId) {
        this.handler = handler;
        this.courseId = courseId;
        this.classId = classId;
    }

    @Override
    public void onClick(View v) {
        // Only courseId and myclassid vary per row; the free=1 and teacherid "0" extras are the
        // same for every course row.
        Intent intent = new Intent(handler.activity.activity, NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 1);
        intent.putExtra("courseId", courseId);
        intent.putExtra("myclassid", classId);
        intent.putExtra("teacherid", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.activity.startActivity(intent);
    }

}
