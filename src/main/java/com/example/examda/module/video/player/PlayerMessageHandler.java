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
        // With no player, every message is consumed without any action.
        if (controller.mediaPlayer == null)
            return true;
        switch (message.what) {
            case 2:
                final int mTime = controller.getTime();
                // The tick is rescheduled only while playing, aligned to the next second: at 7200
                // ms the delay is 800 ms.
                if (controller.isPlaying()) {
                    final Message callback = controller.controlsHandler.obtainMessage(2);
                    controller.controlsHandler.sendMessageDelayed(callback, 1000 - (mTime % 1000));
                }
                break;
            case 1000:
                controller.updateProgress();
                break;
            case 4:
                controller.hideControls();
                break;
            case 3:
                controller.showControls();
                break;
            case 7:
                // The overlay is shown only when the state is below 1 and the length is positive.
                if (controller.mediaPlayer.getState() < 1 && controller.mediaPlayer.getLength() > 0) {
                    controller.setOverlayVisible(true);
                }
                break;
            case 1:
                PlayerController.setControlsVisible(controller, false);
                break;
            case 5:
                PlayerController.jumpBy(controller, 2);
                break;
        }
        return true;
    }
}
