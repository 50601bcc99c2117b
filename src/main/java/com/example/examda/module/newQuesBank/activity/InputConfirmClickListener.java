/*
 * Confirm handler for the fill-in input dialog. It copies the typed text into the question's
 * TextView, saves it through the activity unless the activity is read-only, and closes the dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 填空题 - 输入确认
 */
class InputConfirmClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final EditText editText;
	private final String examId;
	final NQ04_NewExActivity activity;
	private final TextView textView;
	private final int type;

	InputConfirmClickListener(NQ04_NewExActivity paramNQ04_NewExActivity,
                              EditText editText2, TextView textView2, String examId2, int ansType,
                              Dialog dialog2) {
		this.activity = paramNQ04_NewExActivity;
		this.editText = editText2;
		this.textView = textView2;
		this.examId = examId2;
		this.type = ansType;
		this.dialog = dialog2;
	}

	public void onClick(View view) {
		if (editText == null) {
			return;
		}

		String answer = null;
		if (this.editText.getText() != null) {
			answer = editText.getText().toString();
		}
		// answer stays null only if getText returned null. In that case the label keeps its old
		// text, but null is still passed to submitAnswer and updateUserAnswer.
		if (answer != null) {
			textView.setText(answer);
		}
		// In read-only mode the label still changes, but nothing is submitted or recorded.
		if (!activity.readOnly) {
			activity.submitAnswer(examId, answer, type);
			activity.updateUserAnswer(answer,
					examId);
		}
		// The dialog is dismissed on every path past the null check. When editText is null it
		// stays open.
		this.dialog.dismiss();
	}
}
