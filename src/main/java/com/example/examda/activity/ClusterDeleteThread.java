/*
 * Background thread that calls the exam API's addUserTag with the given cluster's class id, using
 * the activity as context, and discards the returned value.
 */
package com.example.examda.activity;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class ClusterDeleteThread extends Thread {
    final E10_SelectClustersActivity activity;
    private final ClassNode cluster;

    ClusterDeleteThread(E10_SelectClustersActivity activity, ClassNode cluster) {
        this.activity = activity;
        this.cluster = cluster;
    }

    @Override
    public void run() {
        final ExamApi api = new ExamApi();
        api.addUserTag(activity.mContext, cluster.getClassId());
    }
}
