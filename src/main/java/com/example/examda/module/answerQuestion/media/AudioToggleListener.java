/*
 * Toggles playback of the first answer detail's audio clip for one list row. If the adapter's
 * shared player is busy, it stops it and restores the idle icon and background. Otherwise it shows
 * the playing background and has the adapter play that clip while animating the row's play icon.
 */
package com.example.examda.module.answerQuestion.media;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.entity.AnswerItem;

import java.util.ArrayList;

/**
 * 音频播放的按钮的监听
 * 
 */
class AudioToggleListener implements View.OnClickListener {
	final QuestionAdapter owner;
	private final View view;
	/**
	 * Position into the adapter's items; the clip path is looked up from it at tap time rather
	 * than stored.
	 */
	private final int index;

	AudioToggleListener(QuestionAdapter owner, View view, int paramInt) {
		this.owner = owner;
		this.view = view;
		this.index = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		// This checks the one player shared by every row, so a tap while another row's clip plays
		// only stops that clip, and a second tap starts this one.
		if (this.owner.player.isPlaying()) {
			this.owner.stopPlayback();
			((ImageView) this.view.findViewById(R.id.audio_answer_play_icon))
					.setImageResource(2130968577);
			this.view.findViewById(R.id.audio_answer_audio_play).setBackgroundDrawable(
							this.owner.context.getResources().getDrawable(
									R.drawable.default_play_sound));
		} else {
			this.view.findViewById(R.id.audio_answer_audio_play).setBackgroundDrawable(
							this.owner.context.getResources().getDrawable(
									R.drawable.play_sound));
			this.owner.playAudio(
					((AnswerDetail) ((ArrayList) ((AnswerItem) this.owner.items
							.get(this.index)).getDetails()).get(0)).getAudio().getPath(),
					(ImageView) this.view.findViewById(R.id.audio_answer_play_icon));
		}
	}
}
