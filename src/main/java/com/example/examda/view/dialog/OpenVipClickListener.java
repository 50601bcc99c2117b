/*
 * On click, launches an activity with an explicit Intent from the held context, then dismisses the
 * dialog kept in ConfirmDialog2's static field.
 */
package com.example.examda.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.vipdbActivity.VA02_OpenVipListActivity;

/**
 * Opens VA02_OpenVipListActivity and then closes ConfirmDialog2.dialog.
 */
class OpenVipClickListener implements View.OnClickListener {

	private final Context context;

	OpenVipClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, VA02_OpenVipListActivity.class));
		ConfirmDialog2.dialog.dismiss();
	}
}
