/*
 * Positive button of the download-all confirmation dialog: it calls syncDownloadStates(true) on
 * the screen reached through the owning listener.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ConfirmYesClickListener implements android.view.View.OnClickListener {
    final DownloadConfirmClickListener owner;

    ConfirmYesClickListener(DownloadConfirmClickListener downloadconfirmclicklistener) {
        owner = downloadconfirmclicklistener;
    }

    @Override
    public void onClick(View view) {
        owner.activity.syncDownloadStates(true);
    }
}
