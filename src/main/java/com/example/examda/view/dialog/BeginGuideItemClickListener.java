/*
 * Dismisses its dialog, then forwards the same view to an optional listener; ConfirmDialog3
 * attaches it to its second button.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class BeginGuideItemClickListener implements View.OnClickListener{
	private final Dialog dialog;
	private final View.OnClickListener listener;

	BeginGuideItemClickListener(Dialog dialog,View.OnClickListener listener){
		this.dialog=dialog;
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
