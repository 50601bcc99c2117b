/*
 * Background thread that calls the exam API's addUserTag with the cluster's class id, using the
 * activity held by the parent click listener as context.
 */
package com.example.examda.activity;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class ClusterRemoveThread extends Thread {
    final ClusterRemoveClickListener parent;
    private final ClassNode cluster;

    ClusterRemoveThread(ClusterRemoveClickListener parent, ClassNode cluster) {
        this.parent = parent;
        this.cluster = cluster;
    }

    @Override
    public void run() {
        final ExamApi api = new ExamApi();
        api.addUserTag(parent.activity.mContext, cluster.getClassId());
    }
}
