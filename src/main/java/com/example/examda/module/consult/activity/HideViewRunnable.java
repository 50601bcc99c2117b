/*
 * When run, hides the time view of the comment row holder it was created with.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HideViewRunnable implements Runnable {

	final C06_MoreComments outer;
	private final CommentViewHolder row;

	HideViewRunnable(C06_MoreComments outer, CommentViewHolder row) {
		super();
		this.outer = outer;
		this.row = row;
	}

	@Override
	public void run() {
		row.timeView.setVisibility(View.GONE);
	}

}
