/*
 * Click handler that opens the course details screen for the course id of the loaded answer
 * header, passing fixed extras (free 0, myclassid and teacherid "0") and FLAG_ACTIVITY_NEW_TASK.
 * The answer must already be loaded or the click throws.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class OpenCourseListener implements View.OnClickListener {
    final AQ05_Ask_Details details;

    OpenCourseListener(AQ05_Ask_Details details) {
        this.details = details;
    }

    public void onClick(View v) {
        Intent intent = new Intent(details.activity, NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 0);
        intent.putExtra("courseId", details.answer.getCourseId());
        intent.putExtra("myclassid", "0");
        intent.putExtra("teacherid", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        details.startActivity(intent);
    }
}
