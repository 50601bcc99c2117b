/*
 * Decides where a tap on one course row of the my-course list leads. The adapter builds one
 * listener per row, giving it the row's CourseClass and whether that row counted as free. onClick
 * ignores rows with xieyiId 0. Rows with zhuHeTf 1 go to NR05_VIPIamelloseActivity, free rows go
 * to NR10_CourseDetailsActivity, and every other row gets a join dialog.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.model.CourseClass;
import com.example.examda.view.dialog.ConfirmDialog2;

class CourseClickListener implements View.OnClickListener {
    final CourseGroupAdapter adapter;
    private final CourseClass item;
    private final boolean isFree;

    CourseClickListener(CourseGroupAdapter adapter, CourseClass item, boolean isFree) {
        this.adapter = adapter;
        this.item = item;
        this.isFree = isFree;
    }

    @Override
    public void onClick(View view) {
        // xieyiId 0 makes the tap a no-op; for those rows the adapter shows only the sign-protocol
        // divider.
        if (this.item.getXieyiId() == 0) {
            return;
        }

        // This check runs before the isFree check, so a row with zhuHeTf 1 opens
        // NR05_VIPIamelloseActivity even when it counted as free.
        if (this.item.getZhuHeTf() == 1) {
            Intent intent = new Intent(this.adapter.activity.activity,
                    NR05_VIPIamelloseActivity.class);
            intent.putExtra("myclassid", this.item.getMyClassId());
            intent.putExtra("myClassName", this.item.getMyClassName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.activity.startActivity(intent);
            return;
        }

        if (isFree) {
            Intent intent = new Intent(this.adapter.activity.activity,
                    NR10_CourseDetailsActivity.class);
            // Free rows pass the course's own myClassId as courseId, and the string "0" for both
            // myclassid and teacherid.
            intent.putExtra("free", 0);
            intent.putExtra("courseId", this.item.getMyClassId());
            intent.putExtra("myclassid", "0");
            intent.putExtra("teacherid", "0");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.activity.startActivity(intent);
        } else {
            // A row that is neither free nor zhuHeTf 1 gets a cancelable dialog with two buttons,
            // each handled by a listener that receives this listener and the item.
            ConfirmDialog2.show(this.adapter.context,
                    R.string.caption,
                    this.adapter.activity.getString(R.string.my_course_join),
                    R.string.action_file_add, R.string.action_close,
                    new CourseDetailsOpenListener(this, item),
                    new CourseDetailsFreeListener(this, item))
                    .setCancelable(true);
        }
    }
}
