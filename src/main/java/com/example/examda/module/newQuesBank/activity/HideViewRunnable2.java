/*
 * Hides the more-comments hint view held in tipView, which HeaderClickListener fills before a
 * praise request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class HideViewRunnable2 implements Runnable {
	final NQ25_MoreComments activity;

	HideViewRunnable2(NQ25_MoreComments nq25_MoreComments) {
		activity=nq25_MoreComments;
	}

	@Override
	public void run() {
		activity.tipView.setVisibility(View.GONE);
	}
}
