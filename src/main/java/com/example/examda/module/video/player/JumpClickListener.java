/*
 * Click handler shared by two buttons that nudges the audio or subtitle delay by 50000 in either
 * direction, depending on the controller's seekMode.
 */
package com.example.examda.module.video.player;

import android.view.View;

import com.example.examda.module.video.videolan.vlc.model.TrackType;

/**
 * 调整音频或字幕延迟
 *
 */
class JumpClickListener implements View.OnClickListener {
    final PlayerController controller;

    JumpClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View view) {
        // The first resource id subtracts 50000 and the second adds it. A seekMode other than
        // AUDIO or SUBS, or any other view id, does nothing.
        switch (view.getId()) {
            case 2131363711:
                // seekMode is read at click time, so switching the mode redirects the next press
                // without rebuilding the listener.
                if (controller.seekMode == TrackType.AUDIO) {
                    controller.adjustAudioDelay(-50000L);
                    break;
                }
                if (controller.seekMode == TrackType.SUBS) {
                    controller.adjustSubtitleDelay(-50000L);
                    break;
                }
                break;
            case 2131363712:
                if (controller.seekMode == TrackType.AUDIO) {
                    controller.adjustAudioDelay(50000L);
                    break;
                }
                if (controller.seekMode == TrackType.SUBS) {
                    controller.adjustSubtitleDelay(50000L);
                    break;
                }
                break;
        }
    }
}
