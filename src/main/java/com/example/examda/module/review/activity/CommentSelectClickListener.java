/*
 * Handles a tap on nameText. It shades nameText grey, copies its text into pendingText for the
 * copy action and opens popup menu 0 anchored on it; PopupDismissListener with position 0 turns it
 * white again.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;

class CommentSelectClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	CommentSelectClickListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nameText.setBackgroundColor(activity.getResources()
				.getColor(R.color.grey_98));
		activity.pendingText = activity.nameText.getText().toString();
		activity.showPopupMenu(0, activity.nameText);
	}

}
