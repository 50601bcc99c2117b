/*
 * Click handler that opens NR10_CourseDetailsActivity for a course id captured when the row was
 * bound, passing fixed values for the other extras.
 */
package com.example.examda.module.answerQuestion.media;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseDetailsClickListener implements View.OnClickListener {
    final AnswerListAdapter adapter;
    private final String courseId;

    CourseDetailsClickListener(AnswerListAdapter adapter,
            String courseId) {
        this.adapter = adapter;
        this.courseId = courseId;
    }

    public void onClick(View v) {
        final Intent intent = new Intent(adapter.context,
                NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 0);
        intent.putExtra("courseId", courseId);
        intent.putExtra("myclassid", "0");
        intent.putExtra("teacherid", "0");
        // Needed because the adapter's context may not be an Activity, and starting an activity
        // from another context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
