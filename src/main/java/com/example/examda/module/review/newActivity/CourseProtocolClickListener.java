/*
 * Opens NR04_ProtocolActivity for one course when its left panel is tapped, passing the course's
 * myclassid and type 1 as extras. The adapter shows that panel only when xieyiId is neither 0 nor
 * 1.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.CourseClass;

class CourseProtocolClickListener implements View.OnClickListener {
    final CourseGroupAdapter adapter;
    private final CourseClass item;

    CourseProtocolClickListener(CourseGroupAdapter adapter, CourseClass item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity.activity,
                NR04_ProtocolActivity.class);
        intent.putExtra("myclassid", this.item.getMyClassId());
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.activity.startActivity(intent);
    }
}
