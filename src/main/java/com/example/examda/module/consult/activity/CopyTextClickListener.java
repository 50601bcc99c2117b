/*
 * Copies outer.commentText to the system clipboard, shows a confirmation toast and dismisses the
 * popup. All three steps run only on SDK 11 and above.
 */
package com.example.examda.module.consult.activity;

import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.ruking.library.core.util.ToastUtil;

class CopyTextClickListener implements View.OnClickListener {

	final C06_MoreComments outer;
	private final PopupWindow popup;

	CopyTextClickListener(C06_MoreComments morecomments, PopupWindow popupWindow) {
		super();
		outer = morecomments;
		popup = popupWindow;
	}

	@Override
	public void onClick(View view) {
		// android.content.ClipboardManager needs SDK 11. On older versions the click does nothing
		// and the popup stays open.
		if (Build.VERSION.SDK_INT >= 11) {
			((ClipboardManager) outer.activity.getSystemService("clipboard"))
					.setText(outer.commentText);
			ToastUtil.show(outer.activity, outer.getResources().getString(2131165689));
			popup.dismiss();
		}
	}

}
