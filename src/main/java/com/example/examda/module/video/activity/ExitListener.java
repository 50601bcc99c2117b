/*
 * Button handler for the dialog that PlayerHandler shows on message 18; it closes the video
 * activity.
 */
package com.example.examda.module.video.activity;

import android.view.View;

class ExitListener implements View.OnClickListener {
    final PlayerHandler handler;

    ExitListener(PlayerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        if (!this.handler.activity.videoUrl.startsWith("http://")) {
            new Thread(new ReportPlayTimeRunnable(this)).start();
        }

        this.handler.activity.finish();
    }
}
