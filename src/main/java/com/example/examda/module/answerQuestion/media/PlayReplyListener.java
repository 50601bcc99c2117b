/*
 * Same toggle as for answers, but the clip comes from the first reply detail of the item at the
 * captured position. A click while any clip plays just stops it and resets this view to the idle
 * icon and green background. Otherwise the background turns blue and the adapter plays the
 * detail's voice URL.
 */
package com.example.examda.module.answerQuestion.media;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.entity.AnswerItem;

import java.util.ArrayList;

class PlayReplyListener implements View.OnClickListener {
    final AnswerListAdapter adapter;
    private final View itemView;
    private final int position;

    PlayReplyListener(AnswerListAdapter adapter, View icon,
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
        // getDetails must return an ArrayList with at least one entry at click time; getView
        // attaches this listener only when that held at bind time.
        adapter.playAudio(((AnswerDetail) ((ArrayList) ((AnswerItem) adapter.items
                .get(position)).getDetails()).get(0)).getVoice().getUrl(), (ImageView) itemView
                .findViewById(R.id.ranking_listy_voice_iv));
    }
}
