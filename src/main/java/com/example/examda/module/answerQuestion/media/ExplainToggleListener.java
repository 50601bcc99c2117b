/*
 * Does the same toggle as the answer-audio listener, but for the explanation clip. The path is
 * read from the item's answer instead of its first detail, and the icon and background are changed
 * inside the explanation row's own inflated view.
 */
package com.example.examda.module.answerQuestion.media;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entity.AnswerItem;

/**
 * 解析音频播放的按钮的监听
 * 
 */
class ExplainToggleListener implements View.OnClickListener {
	final QuestionAdapter owner;
	private final View view;
	private final int index;

	ExplainToggleListener(QuestionAdapter owner, View view, int paramInt) {
		this.owner = owner;
		this.view = view;
		this.index = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		// Stopping does not start this clip, so a tap during any other clip's playback only
		// silences it.
		if (this.owner.player.isPlaying()) {
			this.owner.stopPlayback();
			((ImageView) this.view.findViewById(R.id.audio_answer_play_icon)).setImageResource(2130968577);
			this.view.findViewById(R.id.audio_answer_audio_play).setBackgroundDrawable(
							this.owner.context.getResources().getDrawable(
									R.drawable.default_play_sound));
		} else {
			this.view.findViewById(R.id.audio_answer_audio_play).setBackgroundDrawable(
							this.owner.context.getResources().getDrawable(
									R.drawable.play_sound));
			this.owner.playAudio(((AnswerItem) this.owner.items
					.get(this.index)).getAnswer().getAudio().getPath(),
					(ImageView) this.view.findViewById(R.id.audio_answer_play_icon));
		}
	}
}
