/*
 * Submits the nickname only when its trimmed text differs from the stored nickname, is not empty
 * and a profile exists; otherwise it shows the matching toast or does nothing.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class SubmitNicknameListener implements View.OnClickListener{

	SubmitNicknameListener(O10_ChangeNicknameActivity o10_ChangeNicknameActivity) {
		owner = o10_ChangeNicknameActivity;
	}
		final O10_ChangeNicknameActivity owner;
		@Override
		public void onClick(View v) {
			// The comparison uses the trimmed text, so " Ann " against a stored "Ann" sends
			// nothing.
			if ((!owner.nicknameEdit.getText().toString().trim().equals(owner.appManager.getUserProfile(owner.activity).getNickname()))) {
				if (owner.nicknameEdit.getText().toString().trim()
						.equals("")) {
					ToastUtil.show(owner.activity, R.string.o10_empty_hint);
				} else {
					if (owner.appManager.isUserProfileEmpty(owner.activity)) {
						ToastUtil.show(owner.activity, R.string.common_hint_not_logged_in);
					} else {
						owner.loader.execute(1, owner.task);
					}
				}
			}
		}
	
}
