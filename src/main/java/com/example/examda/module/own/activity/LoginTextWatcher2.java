/*
 * Asks O01_UserLoginActivity to re-evaluate its login button after every edit of a watched field.
 * The before-change and on-change callbacks do nothing, so the check sees the finished text.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher2 implements TextWatcher {
	final O01_UserLoginActivity owner;
	LoginTextWatcher2(O01_UserLoginActivity o01_UserLoginActivity) {
		this.owner=o01_UserLoginActivity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.updateLoginButton();
	}
}
