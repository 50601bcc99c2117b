/*
 * Login action of the submit prompt. It opens O01_UserLoginActivity over the answer sheet, which
 * stays open so the user can submit again after logging in.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener4 implements View.OnClickListener {

	LoginClickListener4(AnswerSheetClickListener sheetClick) {
		this.sheetClick = sheetClick;
	}

	final AnswerSheetClickListener sheetClick;

	public void onClick(View v) {
		Intent i = new Intent(sheetClick.activity.activity, O01_UserLoginActivity.class);
		sheetClick.activity.startActivity(i);
	}
}
