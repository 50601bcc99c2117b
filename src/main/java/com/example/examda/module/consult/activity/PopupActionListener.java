/*
 * Closes the popup, then starts loader mode 4 when the selected target's status is 0. Otherwise it
 * shows the consult_praised toast.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class PopupActionListener implements View.OnClickListener {

	final C05_NewsComments owner;

	private final PopupWindow popupWindow;

	PopupActionListener(C05_NewsComments owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		// loadType picks the target set by a row listener: 1 is the comment, 2 its first reply and
		// 3 its second reply. The size checks guard the reply lookups, and && binds tighter than
		// ||, so each clause is a separate target test. For example, loadType 2 with a first reply
		// of status 0 starts mode 4.
		if (owner.comments.get(owner.position)
				.getStatus() == 0
				&& owner.loadType == 1
				|| (owner.comments.get(owner.position).getReplies().size() > 0
						&& owner.comments.get(owner.position).getReplies()
								.get(0).getStatus() == 0 && owner.loadType == 2)
				|| (owner.comments.get(owner.position).getReplies().size() > 1
						&& owner.comments.get(owner.position).getReplies()
								.get(1).getStatus() == 0 && owner.loadType == 3)) {
			owner.loader.start(4, owner.responseHandler);
		} else {
			ToastUtil.show(owner.activity,
					owner.getResources().getString(R.string.consult_praised));
		}
	}
}
