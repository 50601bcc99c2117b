/*
 * Click listener that flips the owning popup's multiSelect flag, then calls refreshSelected with
 * the activity, view, popup window and selection callback it was built with.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

class ToggleClickListener implements View.OnClickListener {

	final ItemSelectPopup owner;
	private final Activity activity;
	private final View view;
	private final PopupWindow popupWindow;
	private final OnItemSelectListener callback;

	ToggleClickListener(ItemSelectPopup owner, Activity activity, View view,
			PopupWindow popupWindow, OnItemSelectListener callback) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.view = view;
		this.popupWindow = popupWindow;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// The flag is flipped first so that refreshSelected sees the new mode.
		owner.multiSelect = !owner.multiSelect; // 切り替え
		owner.refreshSelected(activity, view, popupWindow, callback);
	}
}
