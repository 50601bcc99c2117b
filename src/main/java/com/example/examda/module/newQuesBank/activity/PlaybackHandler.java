/*
 * Drives audio playback progress through messages. Message 1 copies the player position to the
 * progress bar every second, message 2 seeks to an Integer position, and message 3 asks the
 * activity to resume playback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler extends Handler {
	final NQ04_NewExActivity activity;

	PlaybackHandler(NQ04_NewExActivity paramNQ04_NewExActivity) {
		this.activity = paramNQ04_NewExActivity;
	}

	public void handleMessage(Message paramMessage) {
		if (paramMessage.what == 1) {
			if (activity.mediaPlayer == null) {
				return;
			}
			activity.playPosition = activity.mediaPlayer
					.getCurrentPosition();
			activity.progressBar.setProgress(activity.playPosition);
			// Message 1 reposts itself every second through the activity's playHandler. The chain
			// stops once mediaPlayer is null.
			activity.playHandler.sendEmptyMessageDelayed(1, 1000L);
		} else if (paramMessage.what == 2) {
			if (activity.mediaPlayer == null) {
				return;
			}
			// For message 2, obj must be an Integer holding the target position.
			int position = ((Integer) paramMessage.obj).intValue();
			activity.mediaPlayer.seekTo(position);
			activity.playHandler.sendEmptyMessageDelayed(1, 1000L);
			// After a seek, the progress update and the resume both fire one second later.
			activity.playHandler.sendEmptyMessageDelayed(3, 1000L);
		} else if (paramMessage.what == 3) {
			activity.resumePlayback();
		}
	}
}
