/*
 * Runnable that only calls the controller's startMedia, so that playback can be started from a
 * posted task.
 */
package com.example.examda.module.video.player;

class RefreshControlsTask implements Runnable {
    final PlayerController controller;

    RefreshControlsTask(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void run() {
        controller.startMedia();
    }
}
