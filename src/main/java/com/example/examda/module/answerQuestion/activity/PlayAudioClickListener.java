package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerAudioItem;

/**
 * Toggles playback of one answer's audio clip from its play button, switching the button between
 * play and stop backgrounds.
 */
class PlayAudioClickListener implements View.OnClickListener {
     final AQ04_Answer_Details activity;
private final AnswerAudioItem audio;
private final View itemView;
     PlayAudioClickListener(AQ04_Answer_Details aQ04_Answer_Details,
			View convertView, AnswerAudioItem audio) {
		super();
		this.activity = aQ04_Answer_Details;
		this.itemView = convertView;
		this.audio = audio;
	}

	public void onClick(View v) {
        // Any clip that is playing stops, not only this one. So a tap while another clip plays
        // only stops that clip, and a second tap is needed to start this one.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.stopPlayback();
            ((ImageView) itemView.findViewById(R.id.imgVoice)).setImageResource(R.anim.speaker_playing);
            itemView.findViewById(R.id.btnPlay).setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.btn_audio_play));
        } else {
            itemView.findViewById(R.id.btnPlay).setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.btn_audio_stop));
            // The activity's playVoice gets the clip URL and the speaker image view, so it can
            // drive that image while playing.
            activity.playVoice(audio.getAudioUrl(), (ImageView) itemView.findViewById(R.id.imgVoice));
        }
    }
}
