/*
 * Click handler for one option that reports the toggle to the activity and then flips the option's
 * CheckBox.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

class OptionToggleClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final View itemView;
    private final CheckBox checkBox;
    private final String questionId;
    private final String optionKey;

    OptionToggleClickListener(final NQ09_NewExamActivity activity_, final View itemView_, final CheckBox checkBox_, final String questionId_, final String optionKey_) {
        this.activity = activity_;
        this.itemView = itemView_;
        this.checkBox = checkBox_;
        this.questionId = questionId_;
        this.optionKey = optionKey_;
    }

    @Override
    public void onClick(final View view) {
        // onCheckBoxToggled runs before the flip, so it sees the CheckBox in its old state, e.g.
        // unchecked at the call and checked right after.
        activity.onCheckBoxToggled(itemView, checkBox, questionId, optionKey);
        checkBox.setChecked(!checkBox.isChecked());
    }
}
