/*
 * Click handler that forwards to the controller's togglePlayPause, so the toggle logic lives in
 * one place.
 */
package com.example.examda.module.video.player;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayerController controller;

    PlayPauseClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View arg0) {
        controller.togglePlayPause();
    }
}
