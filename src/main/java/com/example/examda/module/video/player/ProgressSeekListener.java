/*
 * SeekBar listener for the player controls. While the thumb is held the controls get timeout -1,
 * and on release they get 4000. Each user move seeks at once.
 */
package com.example.examda.module.video.player;

import android.widget.SeekBar;

import com.example.examda.module.video.videolan.vlc.util.TimeFormatter;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerController controller;

    ProgressSeekListener(final PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.showControlsWithTimeout(-1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.showControlsWithTimeout(4000);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags after mediaStarted cause a seek. The raw progress is used with no
        // snapping near the end, and the formatted time is shown as an overlay for 1000.
        if (fromUser && controller.mediaStarted) {
            controller.seekTo(progress);
            controller.updateProgress();
            controller.currentTimeText.setText(TimeFormatter.format(progress));
            controller.showOverlayMessage(TimeFormatter.format(progress), 1000);
        }
    }
}
