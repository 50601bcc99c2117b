/*
 * Handles a tap on a chosen cluster chip. In edit mode it removes the chip and its marks, moves
 * the current course if needed and starts server calls on background threads; outside edit mode it
 * selects the cluster. It shares the activity's editMode and loaded flags with the other cluster
 * listeners.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.model.ClassNode;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.module.consult.utils.FlowLayout;

import java.util.List;

class ClusterSelectClickListener implements View.OnClickListener {
    final E10_SelectClustersActivity activity;
    /**
     * Raw list of the clusters currently held; only its size is read, so that at least one always
     * remains.
     */
    private final List clusters;
    private final View anchorView;
    private final TextView nameView;
    private final FlowLayout flowLayout;
    private final View chipView;
    private final ClassNode cluster;

    ClusterSelectClickListener(E10_SelectClustersActivity activity, List clusters, View anchorView, TextView nameView,
                               FlowLayout flowLayout, View chipView, ClassNode cluster) {
        this.activity = activity;
        this.clusters = clusters;
        this.anchorView = anchorView;
        this.nameView = nameView;
        this.flowLayout = flowLayout;
        this.chipView = chipView;
        this.cluster = cluster;
    }

    @Override
    public void onClick(View v) {
        if (activity.editMode) {
            // The last remaining cluster cannot be removed, and while loaded is set repeated taps
            // are ignored.
            if (clusters.size() > 1 && !activity.loaded) {
                activity.loaded = true;
                new ClusterSwitchThread(ClusterSelectClickListener.this).start();
                // Both click listeners are detached before the chip is removed, so no further taps
                // reach the removed views.
                anchorView.setOnClickListener(null);
                nameView.setOnClickListener(null);
                flowLayout.removeView(chipView);
                // 删除成绩
                GetMarksDbHelper.getInstance(activity.mContext).deleteByClassId(cluster.getClassId());
                // When no course is current, or the removed cluster is the current one, the first
                // recent course becomes current, is announced with broadcast code 3 and is sent to
                // the server as the default tag.
                if (activity.appManager.isCurrentCourseEmpty(activity.mContext) // 未锁定 或
                        // 锁定为当前tag
                        || cluster.getClassId().equals(
                        activity.appManager.getCurrentCourse(activity.mContext).getClassId())) {
                    // 锁定第一个
                    activity.appManager.setCurrentCourse(activity.mContext,
                            activity.appManager.loadRecentCourses(activity.mContext).get(0));
                    activity.appManager.sendMessageBroadcast(activity.mContext, 3);

                    new ClusterLockReleaseThread(ClusterSelectClickListener.this).start();
                }

                // The server-side removal runs through ClusterAddThread, which calls deleteUserTag
                // for this cluster.
                new ClusterAddThread(ClusterSelectClickListener.this, cluster).start();
                activity.populateClusters();
            }
        } else {
            activity.selectCluster(cluster);
        }
    }
}
