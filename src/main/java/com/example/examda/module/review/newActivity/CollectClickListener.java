/*
 * Adds the course shown in the activity to the stored exam ids, using element 4 of getCourseInfo
 * for the current url. A duplicate only shows a toast; a new id is stored, toasted and then synced
 * on a new thread through SyncRunnable, so the click returns at once.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.ruking.library.core.util.ToastUtil;

class CollectClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity detailsActivity;

    CollectClickListener(NR10_CourseDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        String course = detailsActivity.getCourseInfo(detailsActivity.url)[4];
        if (detailsActivity.appManager.containsExamId(course)) {
            ToastUtil.show(detailsActivity.activity, 2131165989);
        } else {
            detailsActivity.appManager.addExamId(course);
            ToastUtil.show(detailsActivity.activity, 2131166019);
            (new Thread(new SyncRunnable(this))).start();
        }
    }
}
