/*
 * Click handler that closes the PopupWindow given at construction. It changes no activity state,
 * so any view inside that popup can use it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class CancelPopupClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final NQ04_NewExActivity activity;

	CancelPopupClickListener(NQ04_NewExActivity paramNQ04_NewExActivity, PopupWindow paramPopupwindow) {
		this.activity = paramNQ04_NewExActivity;
		this.popupWindow = paramPopupwindow;
	}

	public void onClick(View paramView) {
		this.popupWindow.dismiss();
	}
}
