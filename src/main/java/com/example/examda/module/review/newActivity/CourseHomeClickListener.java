/*
 * Click handler that hands the home activity's course groups to the app manager as pay items. It
 * then opens NR13_XQBJActivity in a new task, using flag 0x10000000.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

class CourseHomeClickListener
        implements android.view.View.OnClickListener {

    final NR01_CourseHomeActivity activity;

    CourseHomeClickListener(NR01_CourseHomeActivity nr01_coursehomeactivity) {
        super();
        activity = nr01_coursehomeactivity;
    }

    public void onClick(View view) {
        activity.appManager.setPayItems(activity.courseGroups);
        Intent intent = new Intent(activity.activity, NR13_XQBJActivity.class);
        activity.appManager.setPayItems(activity.courseGroups);
        intent.addFlags(0x10000000);
        activity.startActivity(intent);
    }
}
