/*
 * Shows a cancellable dialog with a text input and cancel and share buttons. The input view is
 * kept in a static field so that ShareInputListener can read it on click. Cancel dismisses and
 * then runs listener1. Share runs listener1 first and closes the dialog only when the text is not
 * empty.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.ruking.library.view.animation.AnimationButton;

public class ShareDialog2 {

	/**
	 * Overwritten by every show call, so it always refers to the input of the most recently built
	 * dialog.
	 */
	static EditText input;

	public static Dialog show(Context context, View.OnClickListener listener1) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_share, null);
		Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

        input = (EditText) view.findViewById(R.id.input);
		AnimationButton cancel = (AnimationButton) view.findViewById(R.id.btn_cancel);
		AnimationButton share = (AnimationButton) view.findViewById(R.id.btn_sure);

        cancel.setOnClickListener(new ConfirmClickListener(dialog, listener1));
		share.setOnClickListener(new ShareInputListener(listener1,context,dialog));

        dialog.show();
        return dialog;
	}

    public String getInput(){
        return input.getText().toString();
    }
}
