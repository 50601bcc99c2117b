/*
 * Posted 1000 ms after an agree succeeds, it hides the status text that was made visible and
 * animated for that agree.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class HideAnimationRunnable implements Runnable {
	final MoreCommentsHandler owner;

	HideAnimationRunnable(MoreCommentsHandler moreCommentsHandler) {
		owner = moreCommentsHandler;
	}

	@Override
	public void run() {
		owner.activity.statusText.setVisibility(View.GONE);
	}
}
