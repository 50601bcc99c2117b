/*
 * Runs once the media source is ready. It enables the play button, sets audioPrepared and starts
 * playback from position 0. It then sizes the seek bar to the duration in milliseconds, shows the
 * duration as mm:ss or hh:mm:ss, and starts the progress ticks.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final NQ09_NewExamActivity activity;

    PreparedListener(final NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(final MediaPlayer mediaPlayer) {
        this.activity.playButton.setClickable(true);
        this.activity.audioPrepared = true;
        this.activity.mediaPlayer.start();
        this.activity.mediaPlayer.seekTo(0);
        this.activity.audioDuration = this.activity.mediaPlayer.getDuration();
        if (this.activity.audioSeekBar != null) {
            this.activity.audioSeekBar.setMax(this.activity.audioDuration);
        }
        // From here on, audioDuration holds whole seconds, not the milliseconds given to the bar.
        this.activity.audioDuration /= 1000;
        // For example, 3725 s gives hours 1, minutes 2 and seconds 5, shown as 01:02:05, while 125
        // s gives 02:05.
        final int hours = this.activity.audioDuration / 60 / 60;
        final int seconds = this.activity.audioDuration % 60;
        final int minutes = this.activity.audioDuration / 60 % 60;
        final TextView textView = (TextView) this.activity.findViewById(R.id.tv_total_time);
        if (textView != null) {
            String s;
            if (hours == 0) {
                s = String.format("%02d:%02d", minutes, seconds);
            }
            else {
                s = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
            textView.setText((CharSequence) s);
            textView.setVisibility(View.VISIBLE);
        }
        // Sends the what-1 tick to the activity's audio handler to begin progress updates.
        this.activity.audioHandler.sendEmptyMessage(1);
    }
}
