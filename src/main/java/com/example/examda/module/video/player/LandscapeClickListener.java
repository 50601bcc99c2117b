/*
 * Click handler that requests orientation 7, the platform's sensor-portrait mode, and changes no
 * controller state.
 */
package com.example.examda.module.video.player;

import android.view.View;

class LandscapeClickListener implements View.OnClickListener {
    final PlayerController controller;

    LandscapeClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View paramView) {
        controller.activity.setRequestedOrientation(7);
    }
}
