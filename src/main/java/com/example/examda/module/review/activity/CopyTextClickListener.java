/*
 * Copies the activity's currently highlighted text to the system clipboard, shows a confirmation
 * toast and closes the popup. All three steps run only on API level 11 and above; below that level
 * the click does nothing and the popup stays open.
 */
package com.example.examda.module.review.activity;

import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class CopyTextClickListener implements View.OnClickListener {
	final R07_CourseEvaluationActivity activity;
	
	private final PopupWindow popupWindow;
	
	CopyTextClickListener(R07_CourseEvaluationActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View arg0) {
		if (Build.VERSION.SDK_INT >= 11) {
			ClipboardManager cmb=(ClipboardManager)activity.activity.getSystemService(activity.activity.CLIPBOARD_SERVICE);
			cmb.setText(activity.text);
			ToastUtil.show(activity.activity,R.string.define_copy);
			popupWindow.dismiss();
		}
	}
		
}
