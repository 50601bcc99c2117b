/*
 * Pulls the DownloadManager queue into the activity's adapter and reposts itself on the activity's
 * handler after 300 ms. A null queue skips the update, but polling goes on.
 */
package com.example.examda.module.down.activity;

import java.util.List;

import com.example.examda.module.down.service.DownloadManager;

class DownloadListPoller implements Runnable {
    final D03_DownloadActivity activity;

    DownloadListPoller(D03_DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List items = DownloadManager.getInstance().getQueue();
        if (items != null) {
            activity.adapter.setItems(items);
        }
        activity.handler.postDelayed(this, 300);
    }
}
