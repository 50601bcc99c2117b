/*
 * Runnable that moves the playback service to a new point and then calls play.
 */
package com.example.examda.module.video.player;

class SeekRunnable implements Runnable {
    final PlayerController controller;
    private final float speed;
    private final long time;

    SeekRunnable(PlayerController playerController, float rate, long position) {
        controller = playerController;
        speed = rate;
        time = position;
    }

    @Override
    public void run() {
        // A speed of exactly 0 makes time an absolute setTime value. Otherwise setPosition gets
        // the ratio, so time 30000 with speed 60000 gives 0.5. Play follows in both cases.
        if (speed == 0) {
            controller.playbackService.setTime(time);
        } else {
            controller.playbackService.setPosition(time / speed);
        }
        controller.playbackService.play();
    }
}
