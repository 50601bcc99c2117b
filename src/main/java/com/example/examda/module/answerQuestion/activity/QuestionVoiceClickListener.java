/*
 * Click handler for one voice bubble in the ask-reply list. Depending on the details activity's
 * shared mediaPlayer, it either stops playback or starts the question's voice. The bubble's
 * background and animation view are updated to match.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

/**
 * Toggles the question's voice clip. If anything is playing, it stops and resets this bubble;
 * otherwise it starts the question's own audio. It does not check which clip is currently playing.
 */
class QuestionVoiceClickListener implements View.OnClickListener
{

	private final View	itemView;
	final AskReplyListAdapter	adapter;

	QuestionVoiceClickListener(AskReplyListAdapter answerListAdapter, View view)
	{
		this.adapter = answerListAdapter;
		this.itemView = view;
	}

	@Override
	public void onClick(View v)
	{
		// mediaPlayer can be null, so it is checked before isPlaying() is called.
		if (adapter.activity.mediaPlayer != null
				&& adapter.activity.mediaPlayer.isPlaying())
		{
			adapter.activity.stopPlayback();
			ImageView anim = (ImageView) itemView
					.findViewById(R.id.answer_play_anim);
			// Setting the first animation frame and the unpressed bubble drawable shows this row
			// as stopped.
			anim.setImageResource(R.anim.answer_play_anim_0);
			itemView.findViewById(R.id.answer_play_bubble)
					.setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.play_voice_item));
		}
		else
		{
			// The pressed background is set before playVoice is called, and playVoice is handed
			// this row's animation view.
			itemView.findViewById(R.id.answer_play_bubble)
					.setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.play_voice_item_press));
			ImageView anim = (ImageView) itemView
					.findViewById(R.id.answer_play_anim);
			// The URL always comes from detail.getVoice(), so any row's bubble plays the
			// question's own clip.
			adapter.activity.playVoice(adapter.activity.detail.getVoice().getUrl(), anim);
		}
	}
}
