/*
 * Click handler for one course summary row. It picks the next screen from the summary's isBuy and
 * zhuHeTf flags and starts it in a new task.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.MyClassSummary;

class CourseItemClickListener
        implements android.view.View.OnClickListener {

    final CourseAdapter adapter;
    /**
     * The summary this row was bound to, fixed when getView created the listener.
     */
    private final MyClassSummary item;

    CourseItemClickListener(CourseAdapter courseadapter, MyClassSummary myclasssummary) {
        adapter = courseadapter;
        item = myclasssummary;
    }

    public void onClick(View view) {
        // There are four cases. Bought with zhuHeTf 1 opens NR05_VIPIamelloseActivity. Bought
        // otherwise opens details with free 0 and courseId set. Not bought with zhuHeTf 1 opens
        // details with free 1 and myclassid set. Any other case opens details with free 3 and
        // courseId set. The id that is not used is passed as "0".
        if (item.getIsBuy() == 1) {
            if (item.getZhuHeTf() == 1) {
                Intent intent = new Intent(adapter.activity.activity, NR05_VIPIamelloseActivity.class);
                intent.putExtra("myclassid", item.getMyClassId());
                intent.putExtra("myClassName", item.getMyClassName());
                intent.addFlags(0x10000000);
                adapter.activity.startActivity(intent);
                return;
            } else {
                Intent detailsIntent = new Intent(adapter.activity.activity, NR10_CourseDetailsActivity.class);
                detailsIntent.putExtra("free", 0);
                detailsIntent.putExtra("courseId", item.getMyClassId());
                detailsIntent.putExtra("myclassid", "0");
                detailsIntent.putExtra("teacherid", "0");
                detailsIntent.addFlags(0x10000000);
                adapter.activity.startActivity(detailsIntent);
                return;
            }
        }
        Intent intent;
        if (item.getZhuHeTf() == 1) {
            intent = new Intent(adapter.activity.activity, NR10_CourseDetailsActivity.class);
            // The free values 0, 1 and 3 are the same values that CourseDetailsCallback tells
            // apart through courseType.
            intent.putExtra("free", 1);
            intent.putExtra("courseId", "0");
            intent.putExtra("myclassid", item.getMyClassId());
            intent.putExtra("teacherid", "0");
        } else {
            intent = new Intent(adapter.activity.activity, NR10_CourseDetailsActivity.class);
            intent.putExtra("free", 3);
            intent.putExtra("courseId", item.getMyClassId());
            intent.putExtra("myclassid", "0");
            intent.putExtra("teacherid", "0");
        }
        intent.addFlags(0x10000000);
        adapter.activity.startActivity(intent);
    }
}
