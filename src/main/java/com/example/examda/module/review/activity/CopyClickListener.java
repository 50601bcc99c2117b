/*
 * Copies activity.pendingText, which is set when a comment or the name is selected, to the system
 * clipboard. It then shows a success toast and closes the popup. Below SDK level 11 the tap does
 * nothing and the popup stays open.
 */
package com.example.examda.module.review.activity;

import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class CopyClickListener implements View.OnClickListener {
	final R22_MoreComments activity;

	CopyClickListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// android.content.ClipboardManager needs API 11
		if (Build.VERSION.SDK_INT >= 11) {
			ClipboardManager cm = (ClipboardManager) activity.activity
					.getSystemService(activity.activity.CLIPBOARD_SERVICE);
			cm.setText(activity.pendingText);
			ToastUtil.show(activity.activity, R.string.copy_success);
			activity.popupWindow.dismiss();
		}
	}

}
