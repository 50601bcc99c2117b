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
        PlayerController.setOverlayTimeout(controller, -1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlayerController.setSeeking(controller, true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Unlike the activity version, the raw progress is used with no clamp near the end.
        if (fromUser && controller.seekEnabled) {
            PlayerController.seekTo(controller, progress);
            controller.getTime();
            controller.timeText.setText(TimeFormatter.format(progress));
            PlayerController.updateTimeDisplay(controller, TimeFormatter.format(progress));
        }
    }
}
