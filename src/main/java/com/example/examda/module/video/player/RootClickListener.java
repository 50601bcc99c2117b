/*
 * Forwards every click on the root view to showControlsNow on the controller it holds, with no
 * state of its own.
 */
package com.example.examda.module.video.player;

import android.view.View;

/** A click on the player's root view shows the controls. */
class RootClickListener implements View.OnClickListener {
	final PlayerController controller;

	RootClickListener(PlayerController playerController) {
		controller = playerController;
	}

	@Override
	public void onClick(View view) {
		controller.showControlsNow();
	}
}
