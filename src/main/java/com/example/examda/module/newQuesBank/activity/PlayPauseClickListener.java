/*
 * Play/pause toggle for NQ04_NewExActivity's audio.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

	PlayPauseClickListener(NQ04_NewExActivity activity) {
		this.activity = activity;
	}

	final NQ04_NewExActivity activity;

	public void onClick(View v) {
		// With no prepared player, the button is disabled and the source is set up again from
		// audioPath; AudioPreparedListener re-enables the button and starts playback. Otherwise
		// the tap pauses or resumes.
		if (!activity.audioReady || activity.mediaPlayer == null) {
			activity.playButton.setClickable(false);
			activity.setAudioSource(activity.audioPath, true);
		} else if (activity.mediaPlayer.isPlaying()) {
			activity.pausePlayback();
		} else {
			activity.resumePlayback();
		}
	}
}
