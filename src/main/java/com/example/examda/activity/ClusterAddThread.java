/*
 * Background thread that calls the exam API's deleteUserTag with the given cluster's class id,
 * using the parent listener's activity as context; the result is not read.
 */
package com.example.examda.activity;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class ClusterAddThread extends Thread {
    final ClusterSelectClickListener parent;
    private final ClassNode cluster;

    ClusterAddThread(ClusterSelectClickListener parent, ClassNode cluster) {
        this.parent = parent;
        this.cluster =cluster;
    }

    @Override
    public void run() {
        final ExamApi api = new ExamApi();
        api.deleteUserTag(parent.activity.mContext, cluster.getClassId());
    }
}
