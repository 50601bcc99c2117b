/*
 * Click handler that opens NR11_ScreenActivity for a result with request code 1011. It passes
 * courseId as myclassid and slots 1 and 2 of the URL info as myclassid2 and teacherid. Menu
 * positions 4 and 5 start the same screen the same way.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

class ScreenClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    ScreenClickListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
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
