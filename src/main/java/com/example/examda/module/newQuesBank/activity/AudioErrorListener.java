/*
 * On a MediaPlayer error, marks the audio as not ready and drops any pending message 1 from
 * playHandler, so the next play tap prepares the source again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {

	AudioErrorListener(NQ04_NewExActivity activity) {
		this.activity = activity;
	}

	final NQ04_NewExActivity activity;

	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.audioReady = false;
		if (activity.playHandler.hasMessages(1)) {
			activity.playHandler.removeMessages(1);
		}
		// Returning false lets MediaPlayer go on to call its completion listener.
		return false;
	}
}
