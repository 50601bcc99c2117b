/*
 * Click action passed into the course select view; it calls refreshHeader on the course home
 * activity, reached through its ShowPopupListener.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;

class PopupDismissListener implements OnClickListener {

	final ShowPopupListener owner;

	PopupDismissListener(ShowPopupListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.refreshHeader();
	}

}
