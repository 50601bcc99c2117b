/*
 * Click handler that behaves the same as ScreenClickListener. It starts NR11_ScreenActivity for
 * request code 1011 with courseId, and with slots 1 and 2 of the URL info as the second class id
 * and the teacher id.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

class ScreenOpenClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    ScreenOpenClickListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, NR11_ScreenActivity.class);
        String courseInfo[] = activity.getCourseInfo(activity.url);
        intent.putExtra("myclassid", activity.courseId);
        intent.putExtra("myclassid2", courseInfo[1]);
        intent.putExtra("teacherid", courseInfo[2]);
        activity.startActivityForResult(intent, 1011);
    }
}
