/*
 * Copies the selected comment text to the clipboard, shows a confirmation toast and closes the
 * popup.
 */
package com.example.examda.module.consult.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class CopyClickListener implements View.OnClickListener {

	final C05_NewsComments owner;

	private final PopupWindow popupWindow;

	CopyClickListener(C05_NewsComments owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// All of this runs only on Honeycomb or later. On older versions the tap does nothing and
		// the popup stays open.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// selectedText was set by NewsCommentsAdapter.getView when it highlighted the tapped
			// text view.
			clipboard.setText(owner.selectedText);
			ToastUtil.show(owner.activity,
					owner.getResources().getString(R.string.consult_copy));
			popupWindow.dismiss();
		}
	}
}
