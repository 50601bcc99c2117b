/*
 * Handles the end of playback for NQ04_NewExActivity's audio. When a non-empty audioUrl has played
 * in full, it clears audioReady, drops any pending message 1 from playHandler and shows a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	AudioCompletionListener(NQ04_NewExActivity activity) {
		this.activity = activity;
	}

	final NQ04_NewExActivity activity;

	public void onCompletion(MediaPlayer mp) {
		if (activity.audioUrl != null && !activity.audioUrl.equals("")) {
			// Only a full run counts, where the current position equals a positive duration.
			// Clearing audioReady makes the next play tap prepare the source again.
			if (mp.getDuration() > 0 && mp.getDuration() == mp.getCurrentPosition()) {
				activity.audioReady = false;
				if (activity.playHandler.hasMessages(1)) {
					activity.playHandler.removeMessages(1);
				}
				ToastUtil.show(activity.activity, activity.getString(R.string.QS_Q01_Msg6));
			}
		}

	}
}
