/*
 * Toggles voice playback for one reply row. If the activity's mediaPlayer is playing, it stops
 * playback and resets this row's animation frame and bubble background. Otherwise it sets the
 * pressed bubble and asks the activity to play the reply's voice URL, handing over the row's
 * animation ImageView.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.ReplyItem;

class AudioPlayClickListener implements View.OnClickListener
{

	private final View		itemView;
	final AskReplyListAdapter		adapter;
	private final ReplyItem	reply;

	AudioPlayClickListener(AskReplyListAdapter answerListAdapter, View view, ReplyItem item)
	{
		this.adapter = answerListAdapter;
		this.itemView = view;
		this.reply = item;
	}

	@Override
	public void onClick(View v)
	{
		// The null check comes first, so a player that was never created counts as not playing and
		// falls through to start playback.
		if (adapter.activity.mediaPlayer != null
				&& adapter.activity.mediaPlayer.isPlaying())
		{
			// Any playing audio is stopped, whichever row started it, but only this row's views
			// are reset.
			adapter.activity.stopPlayback();
			ImageView anim = (ImageView) itemView
					.findViewById(R.id.answer_play_anim);
			anim.setImageResource(R.anim.answer_play_anim_0);
			itemView.findViewById(R.id.answer_play_bubble)
					.setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.play_voice_item));
		}
		else
		{
			itemView.findViewById(R.id.answer_play_bubble)
					.setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.play_voice_item_press));
			ImageView anim = (ImageView) itemView
					.findViewById(R.id.answer_play_anim);
			final ReplyItem item2 = reply;
			adapter.activity.playVoice(item2.getVoice().getUrl(), anim);
		}
	}
}
