package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.ReplyItem;

/**
 * Play/stop toggle for the first reply's audio clip view. It works like the question toggle but
 * takes the URL from the captured reply. itemView is the inflated clip view, so the icon and
 * button it updates belong to that reply's clip.
 */
class ReplyAudioToggleListener implements View.OnClickListener {
				 final AnswerListAdapter adapter;
				     ReplyAudioToggleListener(AnswerListAdapter aQ04_Answer_Details,
							View vDynamic, ReplyItem reply) {
						super();
						this.adapter = aQ04_Answer_Details;
						this.itemView = vDynamic;
						this.reply = reply;
					}
					private final View itemView;
                     private final ReplyItem reply;

                    public void onClick(View v) {
                        // A tap while any clip is playing only stops it and resets this clip's
                        // controls; starting this reply needs another tap.
                        if (adapter.activity.mediaPlayer != null && adapter.activity.mediaPlayer.isPlaying()) {
                            adapter.activity.stopPlayback();
                            ((ImageView) itemView.findViewById(R.id.imgVoice)).setImageResource(R.anim.speaker_playing);
                            itemView.findViewById(R.id.btnPlay).setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.btn_audio_play));
                        } else {
                            itemView.findViewById(R.id.btnPlay).setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.btn_audio_stop));
                            // The reply's audio was non-null when this listener was attached, and
                            // the URL goes to the activity's shared player.
                            adapter.activity.playVoice(reply.getAudio().getAudioUrl(), (ImageView) itemView.findViewById(R.id.imgVoice));
                        }
                    }
                }
