/*
 * Listener on the splash fade; only the end callback acts, handing loginListener to the activity's
 * loader with argument 1.
 */
package com.example.examda.activity;

import android.view.animation.Animation;

/**
 * When the splash fade ends, runs the update check (AccessHandler), which then opens the next
 * screen.
 */
class AccessAnimationListener implements Animation.AnimationListener {
	final E01_AccessActivity activity;

	AccessAnimationListener(E01_AccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.loader.load(1, activity.loginListener);
	}
}
