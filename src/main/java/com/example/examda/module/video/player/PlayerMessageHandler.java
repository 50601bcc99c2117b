/*
 * Handler callback that maps message codes to controller actions: progress ticks, showing and
 * hiding controls, and a short forward seek. It does nothing while playbackService is null.
 * Because it always returns true, the owning Handler's own handleMessage never runs.
 */
package com.example.examda.module.video.player;

import android.os.Handler;
import android.os.Message;

class PlayerMessageHandler implements Handler.Callback {
    final PlayerController controller;

    PlayerMessageHandler(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (controller.playbackService == null)
            return true;
        switch (message.what) {
            case 2:
                // Ticks at each whole second of play time and stops once canShowProgress is false:
                // at 12345 the next tick comes 655 later.
                final int mTime = controller.updateProgress();
                if (controller.canShowProgress()) {
                    final Message callback = controller.mainHandler.obtainMessage(2);
                    controller.mainHandler.sendMessageDelayed(callback, 1000 - (mTime % 1000));
                }
                break;
            // A single refresh that does not reschedule, unlike message 2.
            case 1000:
                controller.updateProgress();
                break;
            case 4:
                controller.hideControls(false);
                break;
            case 3:
                controller.showControlsNow();
                break;
            case 7:
                if (controller.playbackService.getState() < 1 && controller.playbackService.getLength() > 0) {
                    controller.showControlsNow();
                }
                break;
            case 1:
                controller.hideControls(false);
                break;
            case 5:
                controller.seekTo(controller.playbackService.getTime() + 2000L);
                break;
        }
        return true;
    }
}
