/*
 * Holds the PlayerController but overrides only onDown, which returns false. Every other callback
 * keeps SimpleOnGestureListener's default.
 */
package com.example.examda.module.video.player;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The player's gesture detector listener: it takes part in no single gesture, so that the
 * controller's double tap (onDoubleTap) and its own drag handling in onTouchEvent decide.
 */
class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PlayerController controller;

	PlayerGestureListener(PlayerController playerController) {
		controller = playerController;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
}
