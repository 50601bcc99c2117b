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
        // The index cycles from 0 to 4 and wraps to 0; when there is no player, neither the label
        // nor the index changes.
        if (controller.mediaPlayer != null) {
            if (controller.speedIndex < 4)
                controller.speedIndex = controller.speedIndex + 1;
            else
                controller.speedIndex = 0;

            // The labels do not match the rates passed in: for example, "2.0x" sets a rate of 1.2.
            switch (controller.speedIndex) {
                case 0:
                    controller.speedText.setText("1.0x");
                    controller.mediaPlayer.setRate(1.0F);
                    break;
                case 1:
                    controller.speedText.setText("1.2x");
                    controller.mediaPlayer
                            .setRate(1.05F);
                    break;
                case 2:
                    controller.speedText.setText("1.5x");
                    controller.mediaPlayer
                            .setRate(1.1F);
                    break;
                case 3:
                    controller.speedText.setText("1.8x");
                    controller.mediaPlayer
                            .setRate(1.15F);
                    break;
                case 4:
                    controller.speedText.setText("2.0x");
                    controller.mediaPlayer
                            .setRate(1.2F);
                    break;
            }
        }
    }

}
