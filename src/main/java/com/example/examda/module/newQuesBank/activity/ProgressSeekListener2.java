/*
 * When the user releases the seek bar, playback is paused and a what-2 message carrying the bar's
 * progress is posted to audioHandler; start and change events are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

class ProgressSeekListener2 implements SeekBar.OnSeekBarChangeListener {

    final NQ09_NewExamActivity activity;

    ProgressSeekListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.pauseAudio();
        Message msg = Message.obtain(activity.audioHandler);

        msg.what = 2;
        // Progress comes from activity.audioSeekBar rather than the seekBar argument and is boxed
        // as an Integer in obj.
        msg.obj = activity.audioSeekBar.getProgress();
        msg.sendToTarget();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
