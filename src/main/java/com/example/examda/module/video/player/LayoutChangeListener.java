/*
 * Compares the new and old width and height and, only when one differs, posts updateVideoLayout to
 * the controller's main handler. A move without a size change causes no extra layout, and the
 * update runs later from the message queue, not inside the listener.
 */
package com.example.examda.module.video.player;

import android.view.View;

/** When the video frame changes size, the video surface is laid out again for it. */
class LayoutChangeListener implements View.OnLayoutChangeListener {
	final PlayerController controller;

	LayoutChangeListener(PlayerController playerController) {
		controller = playerController;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom) {
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
			controller.mainHandler.post(new Runnable() {
				public void run() {
					controller.updateVideoLayout();
				}
			});
	}
}
