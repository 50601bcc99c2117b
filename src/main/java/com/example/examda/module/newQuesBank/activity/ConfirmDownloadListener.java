/*
 * Confirm-button handler for the download dialog opened from a paper row: on click it queues that
 * paper in the activity's pending lists, then starts network task 5 with the activity's submit
 * listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ConfirmDownloadListener implements View.OnClickListener {
    final PaperItemClickListener parent;
    private final PaperViewHolder holder;
    private final String paperId;
    private final int position;

    ConfirmDownloadListener(PaperItemClickListener paperitemclicklistener, PaperViewHolder paperviewholder, String s, int i) {
        parent = paperitemclicklistener;
        holder = paperviewholder;
        paperId = s;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // The paper is queued before the task starts, so pendingTasks and pendingPositions already
        // hold it when the request begins.
        parent.owner.markDownloaded(holder, paperId, position);
        parent.owner.activity.networkRequest.startTask(5, parent.owner.activity.submitListener);
    }
}
