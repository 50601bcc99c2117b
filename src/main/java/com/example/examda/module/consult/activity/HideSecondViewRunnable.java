/*
 * When run, hides subSupportView of the one captured row. It touches a view, so it must run on the
 * main thread.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HideSecondViewRunnable implements Runnable {

	final C05_NewsComments owner;

	private final CommentViewHolder3 holder;

	HideSecondViewRunnable(C05_NewsComments owner, CommentViewHolder3 holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.subSupportView.setVisibility(View.GONE);
	}
}
