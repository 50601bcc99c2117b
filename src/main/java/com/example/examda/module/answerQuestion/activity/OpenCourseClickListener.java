/*
 * Opens the course details screen for the course linked to the current detail.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class OpenCourseClickListener implements View.OnClickListener {
		    final AQ04_Answer_Details activity;
			OpenCourseClickListener(AQ04_Answer_Details aQ04_Answer_Details) {
				super();
				this.activity = aQ04_Answer_Details;
			}

			public void onClick(View v) {
                Intent intent = new Intent(activity.activity, NR10_CourseDetailsActivity.class);
                // free is an int extra while myclassid and teacherid are string extras, so the
                // receiving screen must read them with matching types.
                intent.putExtra("free", 0);
                intent.putExtra("courseId", activity.detail.getCourseId());
                intent.putExtra("myclassid", "0");
                intent.putExtra("teacherid", "0");
                // Adds the new-task flag to the intent before starting the course screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
