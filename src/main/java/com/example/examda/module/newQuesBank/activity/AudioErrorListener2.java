/*
 * On a media player error, marks the audio as not loaded so the next play tap reloads it, and
 * drops queued what-1 messages on audioHandler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

class AudioErrorListener2 implements MediaPlayer.OnErrorListener {

    final NQ09_NewExamActivity activity;

    AudioErrorListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        activity.audioLoaded = false;

        if (activity.audioHandler.hasMessages(1)) {
            activity.audioHandler.removeMessages(1);
        }

        // Returning false tells MediaPlayer that the error was not handled, so it also calls the
        // completion listener.
        return false;
    }
}
