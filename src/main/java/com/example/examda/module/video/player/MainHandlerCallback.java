/*
 * Dispatches the controller's main-thread messages by their what value to controller methods. An
 * unknown value returns false, so the Handler's own handleMessage gets it.
 */
package com.example.examda.module.video.player;

import android.os.Handler;
import android.os.Message;

/** The controller's main-thread messages (PlayerController's HIDE_CONTROLS ... HW_ERROR). */
class MainHandlerCallback implements Handler.Callback {
	final PlayerController controller;

	MainHandlerCallback(PlayerController playerController) {
		controller = playerController;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // HIDE_CONTROLS
			controller.hideControls(false);
			break;
		case 2: // PROGRESS_UPDATE, again at the next whole second
			int time = controller.updateProgress();
			if (controller.canShowProgress()) {
				controller.mainHandler.removeMessages(2);
				// Example: updateProgress returns 12 345 ms, so the next update comes after 1000 −
				// 345 = 655 ms, at 13 000.
				controller.mainHandler.sendEmptyMessageDelayed(2, 1000 - time % 1000);
			}
			break;
		case 3: // HIDE_FADEOUT
			controller.fadeOutOverlays();
			break;
		case 4: // START_PLAYBACK
			controller.attachVideoOutput();
			break;
		case 1000: // HW_ERROR: playback stops
			if (controller.playbackService != null)
				controller.pausePlayback();
			break;
		default:
			return false;
		}
		return true;
	}
}
