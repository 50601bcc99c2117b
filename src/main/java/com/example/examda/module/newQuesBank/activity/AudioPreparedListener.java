/*
 * Once the player is prepared, starts playback and sets the progress bar maximum to the duration
 * in milliseconds. It then shows the length as mm:ss or hh:mm:ss and posts message 1 to
 * playHandler. It also re-enables the play button that PlayPauseClickListener disabled during
 * preparation.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

	AudioPreparedListener(NQ04_NewExActivity activity) {
		this.activity = activity;
	}

	final NQ04_NewExActivity activity;

	/**
	 * 音频播放器准备,播放音频并更新播放界面
	 */
	public void onPrepared(MediaPlayer mp) {
		activity.playButton.setClickable(true);
		activity.audioReady = true;
		activity.mediaPlayer.start();
		activity.mediaPlayer.seekTo(0);

		activity.audioDuration = activity.mediaPlayer.getDuration();
		if (activity.progressBar != null) {
			activity.progressBar.setMax(activity.audioDuration);
		}

		// From here on audioDuration holds seconds, while the progress bar maximum stays in
		// milliseconds. Example: 3725000 ms gives 3725 s, which is 62 minutes and 1 hour; after
		// the modulo steps that is 1, 2 and 5, shown as 01:02:05. 95000 ms shows as 01:35.
		activity.audioDuration /= 1000;
		int second = activity.audioDuration;
		int third = second / 60;
		int fourth = third / 60;
		second = second % 60;
		third = third % 60;

		TextView time = (TextView) activity.findViewById(R.id.playTime);
		if (time != null) {
			if (fourth == 0) {
				time.setText(String.format("%02d:%02d", third, second));
			} else {
				time.setText(String.format("%02d:%02d:%02d", fourth, third, second));
			}

			time.setVisibility(View.VISIBLE);
		}
		activity.playHandler.sendEmptyMessage(1);
	}
}
