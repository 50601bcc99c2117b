/*
 * Copies the more-comments screen's current content text to the system clipboard, shows a toast
 * and closes the popup menu that owns the button.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.ruking.library.core.util.ToastUtil;

class CopyClickListener implements View.OnClickListener {
	private final PopupWindow popup;

	CopyClickListener(NQ25_MoreComments nq25_MoreComments, PopupWindow popup) {
		activity=nq25_MoreComments;
		this.popup = popup;
	}
	
	final NQ25_MoreComments activity;

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Below Honeycomb this block is skipped, so nothing is copied and the popup stays open.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.content.ClipboardManager cmb = (android.content.ClipboardManager) activity.activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(activity.content);
			ToastUtil
					.show(activity.activity, "已经复制到您的剪切板");
			popup.dismiss();
		}
	}
}
