/*
 * Multi-choice option handler that keeps the exam activity's multiChoiceAnswers map, from question
 * tag to chosen values, in step with a checkbox and restyles the box. Checking adds the value
 * under the tag, creating the list on first use; unchecking removes one occurrence.
 * onMultiChoiceChanged runs after every change, and nothing happens while answers are locked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

class OptionCheckListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String tag;
    private final String value;

    OptionCheckListener(final NQ09_NewExamActivity activity, final String tag, final String value) {
        this.activity = activity;
        this.tag = tag;
        this.value = value;
    }

    public void onClick(final View v) {
        if (!this.activity.answersLocked) {
            final CheckBox checkBox = (CheckBox) v;
            if (checkBox != null && checkBox.isChecked()) {
                // Styling comes from the activity's resolved theme values: data holds the color
                // and resourceId holds the background.
                checkBox.setTextColor(this.activity.checkedTextColor.data);
                checkBox.setBackgroundResource(this.activity.checkedBackground.resourceId);
                if (!this.activity.multiChoiceAnswers.containsKey(this.tag)) {
                    final List<String> list = new ArrayList<String>();
                    list.add(this.value);
                    this.activity.multiChoiceAnswers.put(this.tag, list);
                }
                else {
                    this.activity.multiChoiceAnswers.get(this.tag).add(this.value);
                }
            }
            else {
                checkBox.setTextColor(this.activity.normalTextColor.data);
                checkBox.setBackgroundResource(this.activity.normalBackground.resourceId);
                if (this.activity.multiChoiceAnswers.containsKey(this.tag)) {
                    // List.remove(Object) drops only the first equal value; a tag that was never
                    // checked stays absent from the map.
                    this.activity.multiChoiceAnswers.get(this.tag).remove(this.value);
                }
            }
            this.activity.onMultiChoiceChanged(this.tag);
        }
    }
}
