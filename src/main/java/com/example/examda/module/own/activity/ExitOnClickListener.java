/*
 * Works through NicknameSaveTask's owning activity: if the user profile is empty, it toasts the
 * logout hint and finishes that activity; otherwise the click does nothing.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class ExitOnClickListener implements View.OnClickListener {
	ExitOnClickListener(NicknameSaveTask nicknameSaveTask) {
			owner= nicknameSaveTask;
		}
	final NicknameSaveTask owner;
	@Override
	public void onClick(View v) {
		if (owner.activity.appManager.isUserProfileEmpty(owner.activity.activity)) {
			ToastUtil.show(owner.activity.activity, R.string.common_hint_logout);
			owner.activity.finish();
		}
	}

}
