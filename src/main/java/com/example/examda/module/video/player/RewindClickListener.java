/*
 * Click handler that steps seekPosition back by 3000 before startMedia, identical to
 * BackwardClickListener. With no floor, a position of 1000 becomes -2000.
 */
package com.example.examda.module.video.player;

import android.view.View;

/**
 * 快退
 *
 */
class RewindClickListener implements View.OnClickListener {
    final PlayerController controller;

    RewindClickListener(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void onClick(View paramAnonymousView) {
        controller.seekPosition = controller.seekPosition - 3000L;
        controller.startMedia();
    }
}
