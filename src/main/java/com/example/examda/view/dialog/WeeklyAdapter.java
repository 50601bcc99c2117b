/*
 * Holds no dialog of its own. It relies on ConfirmDialog2's static dialog field being set when the
 * click arrives.
 */
package com.example.examda.view.dialog;

import android.view.View;

/**
 * Dismisses ConfirmDialog2.dialog, then calls the optional listener.
 */
class WeeklyAdapter implements View.OnClickListener{

	private final View.OnClickListener listener;

	WeeklyAdapter(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog2.dialog.dismiss();
		if (listener != null){
			listener.onClick(v);
		}
	}
}
