/*
 * Click handler that requests orientation 6, the platform's sensor-landscape mode, without
 * touching the controller's landscape flag.
 */
package com.example.examda.module.video.player;

import android.view.View;

class PortraitClickListener implements View.OnClickListener {
    final PlayerController controller;

    PortraitClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View view) {
        controller.activity.setRequestedOrientation(6);
    }
}
