/*
 * Click handler that flips the controller's landscape flag, requests the matching orientation and
 * then re-lays out the video.
 */
package com.example.examda.module.video.player;

import android.view.View;

class OrientationToggleListener implements View.OnClickListener {
    final PlayerController controller;

    OrientationToggleListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View view) {
        // Leaving landscape asks for 4, the sensor mode that follows the device, and entering it
        // asks for 6, sensor landscape. The flag is set before updateVideoLayout runs.
        if (controller.landscape) {
            controller.landscape = false;
            controller.activity.setRequestedOrientation(4);
            controller.updateVideoLayout();
            return;
        } else {
            controller.landscape = true;
            controller.activity.setRequestedOrientation(6);
            controller.updateVideoLayout();
            return;
        }
    }
}
