/*
 * Click handler that hides the retry button (GONE, 8), starts or resumes playback and shows the
 * controls with a 4000 timeout.
 */
package com.example.examda.module.video.player;

import android.view.View;

/**
 * 控制布局显示
 *
 */
class ControlsToggleListener implements View.OnClickListener {
    final PlayerController controller;

    ControlsToggleListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View paramView) {
        // State 101 restarts through startMedia. Any other state makes the top bar VISIBLE (0) and
        // calls resume instead.
        if (controller.overlayState == 101) {
            controller.retryButton.setVisibility(8);
            controller.startMedia();
            controller.showControlsWithTimeout(4000);
        } else {
            controller.topBar.setVisibility(0);
            controller.retryButton.setVisibility(8);
            controller.resume();
            controller.showControlsWithTimeout(4000);
        }
    }
}
