/*
 * Click handler that cycles the playback rate through five steps and shows the matching label.
 * Clicks are ignored while playbackService is null.
 */
package com.example.examda.module.video.player;

import android.view.View;

/**
 * 点击快速
 *
 */
class SpeedClickListener implements View.OnClickListener {
    final PlayerController controller;

    SpeedClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View arg0) {
        // A null service leaves playbackRateIndex untouched, so the first click after the service
        // appears continues from the old index.
        if (controller.playbackService != null) {
            // The index advances before the switch, so from 0 the first click gives 1.05x. At 4,
            // or any value above it, it wraps to 0 and 1.0x.
            if (controller.playbackRateIndex < 4)
                controller.playbackRateIndex = controller.playbackRateIndex + 1;
            else
                controller.playbackRateIndex = 0;

            // Each label matches the rate passed in, which goes up by 0.05 per step up to 1.2.
            switch (controller.playbackRateIndex) {
                case 0:
                    controller.rateText.setText("1.0x");
                    controller.playbackService.setRate(1.0F);
                    break;
                case 1:
                    controller.rateText.setText("1.05x");
                    controller.playbackService
                            .setRate(1.05F);
                    break;
                case 2:
                    controller.rateText.setText("1.1x");
                    controller.playbackService
                            .setRate(1.1F);
                    break;
                case 3:
                    controller.rateText.setText("1.15x");
                    controller.playbackService
                            .setRate(1.15F);
                    break;
                // This is the last step, and the next click returns to case 0.
                case 4:
                    controller.rateText.setText("1.2x");
                    controller.playbackService
                            .setRate(1.2F);
                    break;
            }
        }
    }

}
