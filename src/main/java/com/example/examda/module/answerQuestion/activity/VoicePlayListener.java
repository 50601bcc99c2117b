/*
 * Click handler for the header's audio row that reaches the details screen through the client that
 * created it. If the shared player is playing, it stops playback and resets the icon and
 * background; otherwise it highlights the row and plays the answer's audio URL.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;

class VoicePlayListener implements View.OnClickListener {
    final GuideWebViewClient client;

    VoicePlayListener(GuideWebViewClient client) {
        this.client = client;
    }

    public void onClick(View v) {
        if (client.details.mediaPlayer != null && client.details.mediaPlayer.isPlaying()) {
            client.details.stopPlayback();
            client.details.voiceIcon.setImageResource(R.drawable.xab);
            client.details.voiceLayout.setBackgroundDrawable(client.details.activity.getResources().getDrawable(R.drawable.voice_shape));
        } else {
            client.details.voiceLayout.setBackgroundDrawable(client.details.activity.getResources().getDrawable(R.drawable.voice_shape_check));
            // answer must hold audio here; the listener is only attached when getAudio() is
            // not null.
            client.details.playVoice(client.details.answer.getAudio().getUrl(), client.details.voiceIcon);
        }
    }
}
