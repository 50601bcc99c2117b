package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.model.CommentReply;
import com.ruking.library.core.util.ToastUtil;

/**
 * The popup's praise: praises the comment at outer.position (request 4) when its status is 0; any
 * other status shows a message instead.
 */
class ReportClickListener implements View.OnClickListener {

	final C06_MoreComments outer;
	private final PopupWindow popup;

	ReportClickListener(C06_MoreComments morecomments, PopupWindow popupWindow) {
		super();
		outer = morecomments;
		popup = popupWindow;
	}

	@Override
	public void onClick(View view) {
		// Dismissed before the status check so the popup closes in both branches.
		popup.dismiss();
		if (((CommentReply) outer.comments.get(outer.position)).getStatus() == 0) {
			// Request 4 uses commentId, which must belong to the same comment as position.
			outer.loader.load(4, outer.responseHandler);
		} else {
			ToastUtil.show(outer.activity, outer.getResources().getString(2131165690));
		}
	}

}
