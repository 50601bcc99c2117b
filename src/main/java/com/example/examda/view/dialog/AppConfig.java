/*
 * Click listener that only dismisses the dialog passed to its constructor and runs no callback.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class AppConfig implements View.OnClickListener{
	private final Dialog dialog;

	AppConfig(Dialog dialog){
		this.dialog=dialog;

	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
