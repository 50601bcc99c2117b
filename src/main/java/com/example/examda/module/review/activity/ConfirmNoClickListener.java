/*
 * Negative button of the download-all confirmation dialog: it calls syncDownloadStates(false) on
 * the screen reached through the owning listener.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ConfirmNoClickListener implements android.view.View.OnClickListener {
    final DownloadConfirmClickListener owner;

    ConfirmNoClickListener(DownloadConfirmClickListener downloadconfirmclicklistener) {
        owner = downloadconfirmclicklistener;
    }

    @Override
    public void onClick(View view) {
        owner.activity.syncDownloadStates(false);
    }
}
