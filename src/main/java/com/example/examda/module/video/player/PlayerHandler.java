/*
 * Handler that reacts only to message 16, by re-laying out the video, and ignores every other
 * code. Its no-argument Handler constructor binds it to the looper of the thread that creates it.
 */
package com.example.examda.module.video.player;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
    final PlayerController controller;

    PlayerHandler(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 16:
                controller.updateVideoLayout();
                break;
        }
    }
}
