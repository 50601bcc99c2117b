/*
 * Seeks the audio when the user lets go of the progress bar; the other two callbacks do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

/**
 * 通过滑动 SeekBar 手动调整播放进度
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final NQ04_NewExActivity activity;

    ProgressSeekListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback is paused first. Then a what-2 message carrying the bar's progress is sent;
        // Message.obtain(handler) sets playHandler as the target that sendToTarget delivers to.
        activity.pausePlayback();
        Message msg;
        msg = Message.obtain(activity.playHandler);
        msg.what = 2;
        msg.obj = activity.progressBar.getProgress();
        msg.sendToTarget();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }
}
