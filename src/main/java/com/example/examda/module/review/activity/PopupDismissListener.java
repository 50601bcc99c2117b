/*
 * Undoes the selection highlight when a popup closes. Position 0, the name menu, turns nameText
 * white again. Any other position redraws the comment list; the clicked row's tag was already
 * reset during its highlighted bind, so that row goes back to white.
 */
package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

import com.example.examda.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final R22_MoreComments activity;
	private final int position;

	PopupDismissListener(R22_MoreComments activity, int position) {
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onDismiss() {
		if (position == 0) {
			activity.nameText.setBackgroundColor(activity.getResources()
					.getColor(R.color.white));
		} else {
			activity.commentAdapter.notifyDataSetChanged();
		}
	}

}
