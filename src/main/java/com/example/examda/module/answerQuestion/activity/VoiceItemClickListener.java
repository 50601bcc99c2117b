/*
 * Toggles playback of one voice row. Tapping an idle row highlights it, flags its item as playing,
 * stops whatever is playing and starts this one. Tapping a playing row restores the normal
 * background and stops playback.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;

/** 语音条目的点击事件实现
 */
class VoiceItemClickListener implements View.OnClickListener {
    final VoiceListAdapter adapter;
    private final int position;
    private final VoiceItemViewHolder holder;

    VoiceItemClickListener(VoiceListAdapter adapter, int position, VoiceItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The playing flag is read from the shared recordings list at the row's bound position, so
        // the listener must be rebuilt whenever positions change, as getView does on every bind.
        if (!adapter.activity.recordings.get(position).isPlaying()) {
            holder.itemLayout.setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.color_select1));
            adapter.activity.recordings.get(position).setPlaying(true);
            adapter.activity.stopPlaying();
            adapter.activity.playRecord(position, holder.playImage);
        } else {
            holder.itemLayout.setBackgroundDrawable(adapter.activity.activity.getResources().getDrawable(R.drawable.color_select4));
            adapter.activity.stopPlaying();
        }
    }
}
