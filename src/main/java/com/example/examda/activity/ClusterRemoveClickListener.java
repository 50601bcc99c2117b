/*
 * Handles a tap on a cluster entry. In edit mode it adds the cluster to the recent courses unless
 * ten are already held, inserts a marks row and posts the tag to the server; outside edit mode it
 * simply selects the cluster. The activity's loaded flag acts as a short debounce that the other
 * cluster listeners share.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.ClassNode;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.custom.ClearEditText;

class ClusterRemoveClickListener implements View.OnClickListener {
    final E10_SelectClustersActivity activity;
    private final ClassNode cluster;

    ClusterRemoveClickListener(E10_SelectClustersActivity activity, ClassNode cluster) {
        this.activity = activity;
        this.cluster = cluster;
    }

    @Override
    public void onClick(View v) {
        if (activity.editMode) {
            if (!activity.loaded) {
                // loaded is set before any work and cleared by ClusterUnlockThread after about 500
                // ms, so taps within that window are ignored.
                activity.loaded = true;
                new ClusterUnlockThread(ClusterRemoveClickListener.this).start();

                // A cluster not yet held is refused once ten recent courses exist; a cluster that
                // is already held goes straight to the else branch.
                if (!SessionManager.getInstance().containsRecentCourse(activity.mContext, cluster.getClassId())
                        && activity.appManager.loadRecentCourses(activity.mContext).size() >= 10) {
                    ToastUtil.show(activity.mContext, R.string.course_maximum_reached);
                } else {
                    // The server call, the marks insert and the recent-course reload run only for
                    // a cluster that is not yet held; tapping a held one only clears the search
                    // box and redraws.
                    if (!SessionManager.getInstance().containsRecentCourse(activity.mContext, cluster.getClassId())) {

                        new ClusterRemoveThread(ClusterRemoveClickListener.this, cluster).start();

                        // 添加成绩
                        GetMarksDbHelper.getInstance(activity.mContext).insertMark(cluster);
                        activity.appManager.loadRecentCourses(activity.mContext);
                    }
                    final ClearEditText editText = (ClearEditText) activity
                            .findViewById(R.id.cluster_search_edit);
                    // The search box is cleared before the redraw, so the list is shown without a
                    // filter.
                    editText.setText("");
                    activity.populateClusters();
                }
            }
        } else {
            activity.selectCluster(cluster);
        }
    }
}
