/*
 * Single-choice option handler. It does nothing while the exam activity's answers are locked;
 * otherwise it passes the stored tag, the clicked button's text, and the stored text and view to
 * onSingleChoiceSelected.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

class OptionButtonClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String tag;
    private final String text;
    private final View view;

    OptionButtonClickListener(final NQ09_NewExamActivity activity, final String tag, final String text, final View view) {
        this.activity = activity;
        this.tag = tag;
        this.text = text;
        this.view = view;
    }

    public void onClick(final View view) {
        if (!this.activity.answersLocked) {
            final Button button = (Button) view;
            String string;
            if (button.getTag() != null) {
                string = button.getTag().toString();
            }
            else {
                string = "";
            }
            // The click counts only when the button's tag string equals this listener's tag; a
            // button with no tag compares as an empty string.
            if (button != null && string.equals(this.tag)) {
                this.activity.onSingleChoiceSelected(this.tag, this.tag, button.getText().toString(), this.text, this.view);
            }
        }
    }
}
