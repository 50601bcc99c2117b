/*
 * Handler callback that turns numbered messages into player-screen actions: a progress refresh,
 * showing or hiding controls, a jump, a ready flag and a one-second clock. Every message, known or
 * not, is reported as handled by returning true, and all are dropped while the activity has no
 * player.
 */
package com.example.examda.module.video.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 接收handler消息的处理
 *
 */
class PlaybackMessageHandler implements Handler.Callback {
    final VD01_VideoActivity activity;

    PlaybackMessageHandler(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Checked first because message 7 below calls the player directly.
        if (activity.player == null) return true;
        switch (msg.what)
        {
          case 1000:
            activity.updateProgress();
            break;
          case 1:
            VD01_VideoActivity.setControlsVisible(activity, false);
            break;
          case 2:
            {
              int i = activity.getTime();
              Message localMessage = activity.timeHandler.obtainMessage(2);
              // Reschedules message 2 for the next whole-second boundary of the play time: at 3400
              // the delay is 1000 - 400 = 600.
              activity.timeHandler.sendMessageDelayed(localMessage, 1000 - i % 1000);
            }
            break;
          case 3:
            activity.showControls();
            break;
          case 4:
            activity.hideControls();
            break;
          case 5:
            VD01_VideoActivity.jumpBy(activity, 2);
            break;
          case 6:
            activity.ready = true;
            break;
        }
        if (msg.what == 7)
        	if (activity.player.getState() < 1 && activity.player.getLength() > 0)
        		activity.setOverlayVisible(true);
        return true;
    }
}
