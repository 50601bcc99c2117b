/*
 * Owns one password EditText made in the constructor. show() opens a two-button ConfirmDialog2
 * with an empty message and inserts that field. A click on the second button calls onClick here.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.examda.view.callback.TextCallback;

/**
 * Asks for the account password; "确定" hands the entered text to the listener.
 */
public class ChoiceDialog implements View.OnClickListener {
	private final Context context;
	private final EditText input;
	private TextCallback listener;
	private Dialog dialog;

	public ChoiceDialog(Context context) {
		this.context = context;
		input = new EditText(context);
		// The password variation hides the typed characters.
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		input.setHint("请输入密码");
	}

	public ChoiceDialog setOnChoiceListener(TextCallback listener) {
		this.listener = listener;
		return this;
	}

	public Dialog show() {
		// The dialog is already shown when the field is added. Its root holds the title at 0, the
		// message at 1 and the buttons at 2, and the insert at index 2 moves the buttons to 3.
		dialog = ConfirmDialog2.show(context, "验证密码", "", "取消", "确定", null, this);
		// the input goes between the message and the buttons
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		((LinearLayout) content.getChildAt(0)).addView(input, 2);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// An empty field still reaches the listener as "".
		if (listener != null)
			listener.onResult(input.getText().toString());
	}
}
