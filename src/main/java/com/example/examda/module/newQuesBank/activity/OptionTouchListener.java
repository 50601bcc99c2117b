/*
 * Touch handler for a multiple-choice option drawn as a CheckBox. On finger-up it flips the box's
 * colours and checked state, and adds or removes its option id in the activity's checkedOptions
 * list for the question. It then asks the activity to commit that list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选
 */
class OptionTouchListener implements View.OnTouchListener {
	private final String examId;
	private final String optionId;
	final NQ04_NewExActivity activity;

	OptionTouchListener(NQ04_NewExActivity paramNQ04_NewExActivity, String paramString,
			String optionIdPara) {
		this.activity = paramNQ04_NewExActivity;
		this.examId = paramString;
		this.optionId = optionIdPara;
	}

	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
			// For a revealed question, returning false lets the view process the release itself,
			// and nothing here changes.
			if (activity.isRevealed(examId)) {
				return false;
			}

			CheckBox checkBox = (CheckBox) view;
			// The state before the flip decides the branch. A checked box means the option is
			// being removed, and an unchecked box means it is being added.
			if ((checkBox != null) && (checkBox.isChecked())) {
				checkBox.setTextColor(activity.normalTextColor.data);
				checkBox.setBackgroundResource(activity.normalBackground.resourceId);
				// Removing an id that is absent changes nothing. The list stays in the map even
				// when it becomes empty.
				if ((activity.checkedOptions.containsKey(examId))) {
					((List<String>) activity.checkedOptions.get(examId))
							.remove(this.optionId);
				}
			} else {
				checkBox.setTextColor(activity.checkedTextColor.data);
				checkBox.setBackgroundResource(activity.checkedBackground.resourceId);
				// The first selected option creates the list. The contains check keeps each option
				// id in the list at most once.
				if (!activity.checkedOptions.containsKey(examId)) {
					List<String> answers = new ArrayList<String>();
					answers.add(this.optionId);
					activity.checkedOptions.put(examId, answers);
				} else {
					if (!((List<String>) activity.checkedOptions
							.get(examId)).contains(this.optionId))
						((List<String>) activity.checkedOptions
								.get(examId)).add(this.optionId);
				}
			}
			// The checked state flips only after the colours and list are updated, so the next
			// release sees the state this one produced.
			checkBox.setChecked(!checkBox.isChecked());
			// The commit runs after each change, so the activity always receives the full current
			// list for this question.
			activity.commitCheckedOptions(examId);
			break;
		}

		// Every other action is consumed, so the box's own click handling does not toggle it
		// again.
		return true;
	}
}
