/*
 * Handler that drives the audio seek bar. What 1 copies the player position to the bar and
 * reschedules itself every second. What 2 seeks to the millisecond position in obj, then queues a
 * tick and a resume one second later. What 3 resumes audio.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler2 extends Handler {
    final NQ09_NewExamActivity activity;

    PlaybackHandler2(final NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(final Message message) {
        if (message.what == 1 && this.activity.mediaPlayer != null) {
            this.activity.playPosition = this.activity.mediaPlayer.getCurrentPosition();
            this.activity.audioSeekBar.setProgress(this.activity.playPosition);
            this.activity.audioHandler.sendEmptyMessageDelayed(1, 1000L);
        }
        else if (message.what == 2 && this.activity.mediaPlayer != null) {
            // obj must be an Integer; it is unboxed into the seek target in milliseconds.
            final int intValue = (int)message.obj;
            this.activity.mediaPlayer.seekTo(intValue);
            this.activity.audioHandler.sendEmptyMessageDelayed(1, 1000L);
            this.activity.audioHandler.sendEmptyMessageDelayed(3, 1000L);
        }
        else if (message.what == 3) {
            this.activity.resumeAudio();
        }
    }
}
