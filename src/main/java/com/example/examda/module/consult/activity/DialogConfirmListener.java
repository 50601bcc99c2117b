/*
 * Returns the dialog's input to its caller. Blank input shows a toast and keeps the dialog open;
 * otherwise the text goes back as "edittext" with RESULT_OK.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class DialogConfirmListener implements View.OnClickListener {

	final DialogActivity owner;

	DialogConfirmListener(DialogActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 判断内容是否为空
		if (owner.inputField.getText().toString().trim().equals("")) {
			ToastUtil.showRes(owner.activity, R.string.comment_content_null);
		} else {
			Intent intent = new Intent();
			// The text is trimmed, so "  hi  " comes back as "hi"; whitespace-only input was
			// already rejected above.
			intent.putExtra("edittext", owner.inputField.getText().toString().trim());
			owner.setResult(Activity.RESULT_OK, intent);
	        owner.finish();
		}
	}
}
