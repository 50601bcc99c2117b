/*
 * Listens for the download success and failure broadcasts and updates the queue state of
 * NQ07_MockExamActivity. On success the head of pendingTasks is recorded in selectedIds and the
 * next step starts. On failure the row at the head of pendingPositions has its rank reset to 0 and
 * the list redraws.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.module.newQuesBank.model.PaperSummary;

class DownloadReceiver extends BroadcastReceiver {
    final NQ07_MockExamActivity activity;

    DownloadReceiver(NQ07_MockExamActivity examActivity) {
        super();
        activity = examActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action becomes the empty string, which matches neither branch, so nothing
        // happens.
        String s = intent.getAction() == null ? "" : intent.getAction();
        if (s.equals("com.example.examda.download.success")) {
            if (activity.pendingTasks != null && activity.pendingTasks.size() > 0)
                activity.selectedIds.add((String) activity.pendingTasks.get(0));
            activity.downloadEmpty = 0;
            // Special mode advances the activity's own queue; otherwise network task 6 is started
            // with the submit listener.
            if (activity.isSpecial)
                activity.advanceQueue();
            else
                activity.networkRequest.startTask(6, activity.submitListener);
        } else if (s.equals("com.example.examda.download.failed") && activity.questionAdapter != null && activity.pendingPositions != null && activity.pendingPositions.size() > 0) {
            ((PaperSummary) activity.questionAdapter.getItem(
                    (Integer) activity.pendingPositions.get(0))).setRank(0);
            // Rank 0 undoes the rank 1 that PaperListAdapter.markDownloaded set, and the redraw
            // shows the row's new state.
            activity.questionAdapter.notifyDataSetChanged();
        }
    }
}
