/*
 * Request callback that loads the cluster tag list for the selection screen. onStart shows
 * progress, request fetches tags through the exam API, and onSuccess either switches the screen to
 * the list or shows an empty message. Each failure type shows a status message whose action is the
 * activity's loadCallback, so the user can run the load again.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class ClusterListLoader extends RequestCallback {
    final E10_SelectClustersActivity activity;

    ClusterListLoader(E10_SelectClustersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public Message request() {
        return new ExamApi().fetchTags(activity.mContext);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        // The cast is unchecked, so msg.obj must hold a List of ClassNode here.
        final List<ClassNode> nodes = (List<ClassNode>) msg.obj;
        // Progress is hidden only in this branch; the empty branch and the error handlers replace
        // it with a status message instead.
        if (nodes.size() > 0) {
            activity.hideProgress();
            activity.emptyView.setVisibility(View.GONE);
            activity.hintView.setVisibility(View.VISIBLE);
            // The list views become visible and the search results panel is hidden, so a fresh
            // load always starts from the full list.
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.searchResultLayout.setVisibility(View.GONE);
            // The list is stored in the app manager before the clusters are redrawn.
            activity.appManager.setCourseList(nodes);
            activity.populateClusters();
        } else {
            ClusterListLoader.this.activity.showStatusMessage(R.drawable.icon_logo, ClusterListLoader.this.activity.getString(R.string.source_empty));
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        // A network error and an unavailable network show the same icon and text, and both offer
        // loadCallback as the retry action.
        activity.showStatusMessageWithAction(R.drawable.icon_bad_conn, activity.getString(R.string.net_work_error), activity.loadCallback, true);
    }

    @Override
    public void onNetworkUnavailable(Message msg) {
        activity.showStatusMessageWithAction(R.drawable.icon_bad_conn, activity.getString(R.string.net_work_error),  activity.loadCallback, true);
    }

    @Override
    public void onDatabaseError(Message msg) {
        activity.showStatusMessageWithAction(R.drawable.icon_default_error, activity.getString(R.string.database_error),  activity.loadCallback, true);
    }

    @Override
    public void onFailure(Message msg) {
        activity.showStatusMessageWithAction(R.drawable.icon_busy, activity.getString(R.string.api_busy), activity.loadCallback, true);
    }
}
