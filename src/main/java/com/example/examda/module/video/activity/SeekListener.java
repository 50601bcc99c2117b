/*
 * SeekBar listener for the activity. Touching the bar changes the overlay timeout, and releasing
 * it sets the seeking flag. User drags seek immediately, and the time text follows the drag.
 */
package com.example.examda.module.video.activity;

import android.widget.SeekBar;

import com.example.examda.module.video.videolan.vlc.util.TimeFormatter;

/**
 * SeekBar变化监听
 *
 */
class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final VD01_VideoActivity activity;

    SeekListener(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar) {
        VD01_VideoActivity.setOverlayTimeout(activity, -1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar) {
        VD01_VideoActivity.setSeeking(activity, true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (!fromUser || !activity.seekEnabled) return;
        // 拖到接近结尾时, 停在结尾前10秒
        int target;
        // Anything within 16000 of the end snaps to 10000 before it: with max 600000, progress
        // 583000 stays, but 588000 becomes 590000.
        if (seekBar.getProgress() < seekBar.getMax() - 16000)
            target = seekBar.getProgress();
        else
            target = seekBar.getMax() - 10000;
        VD01_VideoActivity.seekTo(activity, target);
        activity.getTime();
        // The same formatted target goes to both timeView and updateTimeDisplay.
        activity.timeView.setText(TimeFormatter.format(target));
        VD01_VideoActivity.updateTimeDisplay(activity, TimeFormatter.format(target));
    }
}
