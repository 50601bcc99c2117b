/*
 * Opens NR03_SignProtocolActivity for one course, passing only its myclassid. The adapter attaches
 * it to the divider view, which is visible only for rows whose xieyiId is 0, the same rows whose
 * main tap is ignored.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.CourseClass;

class SignProtocolClickListener implements View.OnClickListener {
    final CourseGroupAdapter adapter;
    private final CourseClass item;

    SignProtocolClickListener(CourseGroupAdapter adapter, CourseClass item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity.activity,
                NR03_SignProtocolActivity.class);
        intent.putExtra("myclassid", this.item.getMyClassId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.activity.startActivity(intent);
    }
}
