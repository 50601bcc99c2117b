/*
 * Click handler that flips controlsLocked and then calls updateLock, so the flag already holds its
 * new value when updateLock is called.
 */
package com.example.examda.module.video.player;

import android.view.View;

class ToggleFlagListener implements View.OnClickListener {
    final PlayerController controller;

    ToggleFlagListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View view) {
        controller.controlsLocked = !controller.controlsLocked;
        controller.updateLock();
    }
}
