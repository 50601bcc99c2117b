/*
 * Toggles playback of an answer's voice clip from its record view. If the shared player is playing
 * any clip, even another row's, the click only stops it and restores this view's idle icon and
 * green background. Otherwise it turns the background blue and asks the adapter to play the
 * answer's voice URL, which also starts the icon animation.
 */
package com.example.examda.module.answerQuestion.media;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entity.AnswerItem;

class PlayAnswerListener implements View.OnClickListener {
    final AnswerListAdapter adapter;
    /**
     * The whole inflated record view, from which the icon and its container are looked up.
     */
    private final View itemView;
    /**
     * Index into adapter.items, resolved only at click time.
     */
    private final int position;

    PlayAnswerListener(AnswerListAdapter adapter, View icon,
            int position) {
        this.adapter = adapter;
        this.itemView = icon;
        this.position = position;
    }

    public void onClick(View v) {
        if ((adapter.mediaPlayer != null)
                && (adapter.mediaPlayer.isPlaying())) {
            adapter.stopPlayback();
            ((ImageView) itemView
                    .findViewById(R.id.ranking_listy_voice_iv))
                    .setImageResource(R.anim.playvideotriangle);
            itemView
                    .findViewById(R.id.ranking_listy_voice_ll)
                    .setBackgroundDrawable(
                            adapter.context.getResources()
                                    .getDrawable(
                                            R.drawable.other_infos_green_round_shape));
            return;
        }
        itemView
                .findViewById(R.id.ranking_listy_voice_ll)
                .setBackgroundDrawable(
                        adapter.context.getResources().getDrawable(
                                R.drawable.other_infos_blue_round_shape));
        adapter.playAudio(((AnswerItem) adapter.items.get(position)).getAnswer().getVoice().getUrl(), (ImageView) itemView.findViewById(R.id.ranking_listy_voice_iv));
    }
}
