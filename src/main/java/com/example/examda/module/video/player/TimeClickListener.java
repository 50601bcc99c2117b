/*
 * Flips the shared showRemaining flag of the PlayerController on every click, then calls
 * showControlsNow on it; a second click flips the flag back.
 */
package com.example.examda.module.video.player;

import android.view.View;

/** A click on a time text switches the total time between the length and the time remaining. */
class TimeClickListener implements View.OnClickListener {
	final PlayerController controller;

	TimeClickListener(PlayerController playerController) {
		controller = playerController;
	}

	@Override
	public void onClick(View view) {
		controller.showRemaining = !controller.showRemaining;
		controller.showControlsNow();
	}
}
