/*
 * Click handler for one audio row that toggles playback. If the shared media player is playing, it
 * stops it and resets that row's icon and background; otherwise it highlights the row and asks the
 * details screen to play the item's URL into the row's icon view.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerAudioItem;

class CorePointBackListener2 implements View.OnClickListener {
    final AQ05_Ask_Details details;
    private final View itemView;
    private final AnswerAudioItem audioItem;

    CorePointBackListener2(AQ05_Ask_Details details, View itemView, AnswerAudioItem audioItem) {
        this.details = details;
        this.itemView = itemView;
        this.audioItem = audioItem;
    }

    public void onClick(View v) {
        // A null player counts as not playing, so a click before any playback goes to the play
        // branch.
        if (details.mediaPlayer != null && details.mediaPlayer.isPlaying()) {
            details.stopPlayback();
            ((ImageView) itemView.findViewById(R.id.item_audio_icon)).setImageResource(R.drawable.xab);
            itemView.findViewById(R.id.item_audio_layout).setBackgroundDrawable(details.activity.getResources().getDrawable(R.drawable.voice_shape));
        } else {
            itemView.findViewById(R.id.item_audio_layout).setBackgroundDrawable(details.activity.getResources().getDrawable(R.drawable.voice_shape_check));
            details.playVoice(audioItem.getUrl(), (ImageView) itemView.findViewById(R.id.item_audio_icon));
        }
    }
}
