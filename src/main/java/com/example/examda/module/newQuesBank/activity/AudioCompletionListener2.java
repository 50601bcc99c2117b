/*
 * Handles playback completion and acts only when play really reached the end of a non-empty audio
 * URL: it marks the audio unloaded, drops queued handler messages and shows a completion toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class AudioCompletionListener2 implements MediaPlayer.OnCompletionListener {

    final NQ09_NewExamActivity activity;

    AudioCompletionListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion counts only if duration is positive and equals the current position, so a 0
        // duration or a stop at 5000 of 6000 ms is ignored.
        if (!(activity.audioUrl == null || activity.audioUrl.equals("") || mp.getDuration() <= 0
                || mp.getDuration() != mp.getCurrentPosition())) {
            // With audioLoaded false, the next play tap reloads the clip.
            activity.audioLoaded = false;

            if (activity.audioHandler.hasMessages(1)) {
                activity.audioHandler.removeMessages(1);
            }

            ToastUtil.show(activity.activity, activity.getString(R.string.audio_playing_completed));
        }
    }
}
