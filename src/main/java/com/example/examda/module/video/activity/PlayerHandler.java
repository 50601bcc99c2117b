/*
 * Runs the video activity's queued work on this handler's looper, chosen by message.what. Message
 * 16 plays videoUrl, 17 hides the video list panel, and 18 shows a dialog whose only button runs
 * ExitListener; any other code is ignored. ScrollListener, TouchListener, ShowControlsListener and
 * VideoItemClickListener post 17, while HideHintListener and VideoItemClickListener post 16.
 */
package com.example.examda.module.video.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class PlayerHandler extends Handler {
    final VD01_VideoActivity activity;

    PlayerHandler(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 17:
                // Message 17 acts only on a visible panel, so an extra or late 17 does nothing.
                if (this.activity.listPanel.getVisibility() == View.VISIBLE) {
                    this.activity.listPanel.setAnimation(this.activity.panelHideAnimation);
                    this.activity.listPanel.startAnimation(this.activity.panelHideAnimation);
                    this.activity.listPanel.setVisibility(View.GONE);
                }
                break;
            case 16:
                // videoUrl is read when the message is handled, not when it was sent, so a
                // listener can set the field and post 16 right after.
                this.activity.playVideo(this.activity.videoUrl);
                break;
            case 18:
                ConfirmDialog2.show(
                        this.activity.activity,
                        R.string.caption,
                        this.activity.getResources().getString(
                                R.string.alert_wifi300M),
                        R.string.action_file_add, new ExitListener(this));
                break;
        }
    }
}
