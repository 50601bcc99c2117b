/*
 * Handles a tap on a paper row of NQ07_MockExamActivity. Outside download mode it opens
 * NQ08_ExamPaperDetailActivity for that paper. In download mode it runs a chain of checks on
 * selectedIds, the login profile, the item's download progress and the downloading flag. Depending
 * on the result it shows a toast, opens login, starts a network task, asks for confirmation, or
 * queues the paper through PaperListAdapter.markDownloaded. Only the first matching branch runs,
 * so the order of the checks decides the outcome.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.account.AppPreferences;
import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ConfirmDialog;

class PaperItemClickListener implements View.OnClickListener {
    final PaperListAdapter owner;
    private final int position;
    /**
     * Paper id captured at bind time, used for the selectedIds and pendingTasks lookups.
     */
    private final String paperId;
    private final PaperViewHolder holder;

    PaperItemClickListener(PaperListAdapter listAdapter, int i, String s,
                           PaperViewHolder paperviewholder) {
        owner = listAdapter;
        position = i;
        paperId = s;
        holder = paperviewholder;
    }

    @Override
    public void onClick(View view) {
        // pageCount is reset and then read from the item, so it stays 0 when the position is out
        // of range; the confirmation dialogs below receive it.
        owner.activity.pageCount = 0;
        if (owner.items != null && position < owner.items.size())
            owner.activity.pageCount = ((PaperSummary) owner.items.get(position)).getPageCount();
        if (!owner.activity.isDownload) {
            // examFlag and saveAnswerType below are 7 in special mode and 1 otherwise, and
            // needRefresh is marked before the detail screen starts.
            owner.activity.needRefresh = true;
            Intent i = new Intent(owner.activity.mContext,
                    NQ08_ExamPaperDetailActivity.class);
            i.putExtra("paperId", ((PaperSummary) owner.items.get(position)).getPaperId());
            if (owner.activity.isSpecial) {
                i.putExtra("examFlag", 7);
                i.putExtra("saveAnswerType", 7);
            } else {
                i.putExtra("examFlag", 1);
                i.putExtra("saveAnswerType", 1);
            }
            i.putExtra("flag", owner.activity.flag);
            i.putExtra("completeTF", ((PaperSummary) owner.items.get(position)).getCompleteState());
            i.putExtra("paperMode", ((PaperSummary) owner.items.get(position)).getPaperMode());
            owner.activity.startActivity(i);
        } else if (owner.activity.selectedIds == null || owner.activity.selectedIds.contains(paperId)) {
            // A null selectedIds, or a paper already in it, shows the toast and stops there.
            com.ruking.library.core.util.ToastUtil.show(owner.activity.mContext, owner.activity.getString(2131165515));
        } else if (owner.activity.appManager.isUserProfileEmpty(owner.activity.mContext)) {
            // Users with an empty profile are sent to login before any download step.
            owner.activity.startActivity(new Intent(owner.activity.mContext, O01_UserLoginActivity.class));
        } else if (owner.items != null && position < owner.items.size()
                && ((PaperSummary) owner.items.get(position)).getDownloadProgress() == 100) {
            // Progress 100 shows the same toast as a paper already in selectedIds.
            com.ruking.library.core.util.ToastUtil.show(owner.activity.mContext, owner.activity.getString(2131165515));
        } else if (owner.items != null && position < owner.items.size()
                && ((PaperSummary) owner.items.get(position)).getDownloadProgress() > 0
                && owner.activity.downloading) {
            // a download is already running; nothing to do
        } else if (owner.items != null && position < owner.items.size()
                && ((PaperSummary) owner.items.get(position)).getDownloadProgress() == 1
                && !owner.activity.downloading) {
            // Progress of exactly 1 with no download running restarts it: task 1 in special mode,
            // task 5 when offline, and otherwise a ConfirmDialog whose ReloadListener starts task
            // 5. Progress 1 while downloading has already matched the empty branch above.
            if (owner.activity.isSpecial)
                owner.activity.networkRequest.startTask(1, owner.activity.submitListener);
            else if (AppPreferences.getInstance(owner.activity.mContext)
                    .isOffline())
                owner.activity.networkRequest.startTask(5, owner.activity.submitListener);
            else
                ConfirmDialog.show(owner.activity.mContext, new ReloadListener(this),
                        owner.activity.pageCount);
        } else if (owner.activity.isSpecial) {
            // The remaining branches queue the paper, and a network task starts only when that
            // paper is the first entry, as when pendingTasks has size 1 after queuing.
            owner.markDownloaded(holder, paperId, position);
            if (owner.activity.pendingTasks.size() == 1)
                owner.activity.networkRequest.startTask(1, owner.activity.submitListener);
        } else if (AppPreferences.getInstance(owner.activity.mContext)
                .isOffline()) {
            owner.markDownloaded(holder, paperId, position);
            if (owner.activity.pendingTasks.size() == 1)
                owner.activity.networkRequest.startTask(5, owner.activity.submitListener);
        } else if (owner.activity.pendingTasks.size() == 0) {
            // Online with an empty queue, nothing is queued until the user confirms through
            // ConfirmDownloadListener.
            ConfirmDialog.show(owner.activity.mContext, new ConfirmDownloadListener(this, holder, paperId, position),
                    owner.activity.pageCount);
        } else {
            // With a queue already present, the paper is only added and no task or dialog starts.
            owner.markDownloaded(holder, paperId, position);
        }
    }
}
