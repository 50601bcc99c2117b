/*
 * Play/stop toggle for an audio question's clip view inside a list row. It is the same logic as
 * the answer toggle, but it reads the URL from the captured question. The itemView is the inflated
 * clip view, not the whole row, so the icon and button lookups find that clip's own views.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerDetail;

class QuestionAudioToggleListener implements View.OnClickListener {

		final	AnswerListAdapter adapter;
		     QuestionAudioToggleListener(AnswerListAdapter aQ04_Answer_Details,
					View vDynamic, AnswerDetail question) {
				super();
				this.adapter = aQ04_Answer_Details;
				this.itemView = vDynamic;
				this.question = question;
			}
			private final View itemView;
             private final AnswerDetail question;

            public void onClick(View v) {
                // If anything is playing, the tap only stops it and resets this clip's icon and
                // button, even when a different clip was playing.
                if (adapter.activity.mediaPlayer != null && adapter.activity.mediaPlayer.isPlaying()) {
                    adapter.activity.stopPlayback();
                    ((ImageView) itemView.findViewById(R.id.imgVoice)).setImageResource(R.anim.speaker_playing);
                    itemView.findViewById(R.id.btnPlay).setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.btn_audio_play));
                } else {
                    itemView.findViewById(R.id.btnPlay).setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.btn_audio_stop));
                    // Assumes the question still has audio; it was checked to be non-null when the
                    // listener was attached.
                    adapter.activity.playVoice(question.getAudio().getAudioUrl(), (ImageView) itemView.findViewById(R.id.imgVoice));
                }
            }
        }
