/*
 * Background thread that sends the class id of the app manager's current course to the exam API as
 * the default tag. The current course is read when the thread runs, not when the thread is
 * created.
 */
package com.example.examda.activity;

import com.example.examda.api.ExamApi;

class ClusterLockReleaseThread extends Thread {
    final ClusterSelectClickListener parent;

    ClusterLockReleaseThread(ClusterSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        final ExamApi api = new ExamApi();
        api.setDefaultTag(parent.activity.mContext,
                parent.activity.appManager.getCurrentCourse(parent.activity.mContext).getClassId());
    }
}
