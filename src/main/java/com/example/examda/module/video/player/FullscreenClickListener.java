/*
 * Click handler that requests orientation 7, the platform's sensor-portrait mode, which is the
 * same request LandscapeClickListener makes.
 */
package com.example.examda.module.video.player;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    final PlayerController controller;

    FullscreenClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View arg0) {
        controller.activity.setRequestedOrientation(7);
    }
}
