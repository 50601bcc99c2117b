/*
 * Click handler that closes the PopupWindow given at construction. It behaves the same as
 * CancelPopupClickListener and changes no activity state.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final NQ04_NewExActivity activity;

	DismissPopupClickListener(NQ04_NewExActivity paramNQ04_NewExActivity,
			PopupWindow paramPopupwindow) {
		this.activity = paramNQ04_NewExActivity;
		this.popupWindow = paramPopupwindow;
	}

	public void onClick(View paramView) {
		this.popupWindow.dismiss();
	}
}
