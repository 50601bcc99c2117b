/*
 * Click handler for a single-choice option row. It finds the row's answer button and, only when
 * that button's tag matches this question's id, passes the button label and option id to the
 * activity as the selection.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;
import com.example.examda.R;

/**
 * 单选选项
 */
class ButtonAnswerClickListener implements View.OnClickListener {
	private final String examId;
	final NQ04_NewExActivity activity;
	private final String optionId;
	private final View view;

	ButtonAnswerClickListener(NQ04_NewExActivity paramString1, String paramString2,
			String paramString3, View paramView) {
		this.activity = paramString1;
		this.examId = paramString2;
		this.optionId = paramString3;
		this.view = paramView;
	}

	public void onClick(View paramView) {
		if (activity.isRevealed(examId))
			return;
		Button button = (Button) paramView.findViewById(R.id.ans_btn1_switch3);
		String str = "";
		// The tag ties the button to a question. A button without a tag is compared as an empty
		// string.
		if (button.getTag() != null) {
			str = button.getTag().toString();
		}
		if ((button != null) && (str.equals(examId))) {
			String contentTxt = button.getText().toString();
			// examId fills both of the first two slots, followed by the label and the option id.
			activity.onSingleChoiceSelected(examId, examId, contentTxt,
					optionId, this.view);
		}
	}
}
