/*
 * Nudges audio or subtitle delay from two control buttons, choosing which one by the activity's
 * delayType.
 */
package com.example.examda.module.video.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.video.videolan.vlc.model.TrackType;

class SeekClickListener implements View.OnClickListener {
    final VD01_VideoActivity activity;

    SeekClickListener(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onClick(View view) {
        // Example: with delayType AUDIO, c1 calls delayAudio(-50000) and c2 calls
        // delayAudio(50000); with SUBS the same amounts go to delaySubtitles. Any other delayType,
        // or any other view id, changes nothing.
        switch (view.getId()) {
            default:
                return;
            case R.id.vd_01_controler_c1_txt:
                if (this.activity.delayType == TrackType.AUDIO) {
                    this.activity.delayAudio(-50000L);
                } else if (this.activity.delayType == TrackType.SUBS) {
                    this.activity.delaySubtitles(-50000L);
                }
                break;
            case R.id.vd_01_controler_c2_txt:
                if (this.activity.delayType == TrackType.AUDIO) {
                    this.activity.delayAudio(50000L);
                } else if (this.activity.delayType == TrackType.SUBS) {
                    this.activity.delaySubtitles(50000L);
                }
                break;
        }
    }
}
