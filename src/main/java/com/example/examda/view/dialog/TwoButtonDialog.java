/*
 * Static entry points that pass every argument unchanged to MessageDialog.show or
 * ConfirmDialog2.show and return the Dialog it gives back.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Two-button dialogs: create builds MessageDialog's dialog (not shown yet), show shows ConfirmDialog2's.
 */
public class TwoButtonDialog {
	/**
	 * The tip and type arguments reach MessageDialog exactly as given; nothing here checks or
	 * changes them.
	 */
	public static Dialog create(Context context, String title, String message, String tip, String positive, String negative,
			View.OnClickListener listener01, View.OnClickListener listener02, int type) {
		return MessageDialog.show(context, title, message, tip, positive, negative, listener01, listener02, type);
	}

	public static Dialog show(Context context, String title, String message, String button1, String button2,
			View.OnClickListener listener1, View.OnClickListener listener2) {
		return ConfirmDialog2.show(context, title, message, button1, button2, listener1, listener2);
	}
}
