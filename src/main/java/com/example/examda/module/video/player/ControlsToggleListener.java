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
        // In state 101 only the overlay is hidden and the controls refreshed; in other states the
        // controls layout is shown. Both paths restart the 4000 ms overlay timeout.
        if (controller.uiState == 101) {
            controller.overlayView.setVisibility(8);
            controller.refreshControls();
            PlayerController.setOverlayTimeout(controller, 4000);
        } else {
            controller.controlsView.setVisibility(0);
            controller.overlayView.setVisibility(8);
            controller.showControlsLayout();
            PlayerController.setOverlayTimeout(controller, 4000);
        }
    }
}
