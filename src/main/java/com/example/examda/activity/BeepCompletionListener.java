/*
 * Rewinds the beep player to its start whenever playback completes, so a later start plays the
 * whole sound again.
 */
package com.example.examda.activity;

import android.media.MediaPlayer;

/* BEEP监听器 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	final E05_CaptureActivity activity;

	BeepCompletionListener(E05_CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
