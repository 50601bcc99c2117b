/*
 * Listener for the share button: it runs the optional listener, then reads the shared input. Empty
 * text shows a toast and keeps the dialog open; any other text dismisses it.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.example.examda.R;

class ShareInputListener implements View.OnClickListener{

	private final View.OnClickListener listener;
	private final Context context;
	private final Dialog dialog;

	ShareInputListener(View.OnClickListener listener, Context context, Dialog dialog) {
		this.listener = listener;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (listener != null)
			listener.onClick(v);
		if (ShareDialog2.input.getText().toString().equals("")) {
			// The prompt string is formatted with 100 as its argument.
			Toast.makeText(context, "" + context.getString(R.string.content_limit_numbers_prompt, 100), Toast.LENGTH_SHORT).show();
		} else {
			dialog.dismiss();
		}
	}
}
