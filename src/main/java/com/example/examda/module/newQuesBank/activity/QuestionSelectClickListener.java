/*
 * Click handler for a single-choice option button that passes the question, the button's label,
 * the answer and the item view to the activity, unless the activity is locked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

class QuestionSelectClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final Button button;
    private final String questionId;
    private final String answer;
    private final View itemView;

    QuestionSelectClickListener(final NQ09_NewExamActivity activity_, final Button button_, final String questionId_, final String answer_, final View itemView_) {
        this.activity = activity_;
        this.button = button_;
        this.questionId = questionId_;
        this.answer = answer_;
        this.itemView = itemView_;
    }

    @Override
    public void onClick(final View view) {
        if (!activity.isLocked) {
            // The label is read at click time, and questionId goes in as both of the first two
            // arguments.
            final String trim = this.button.getText().toString();
            activity.onSingleChoiceSelected(this.questionId, this.questionId, trim, this.answer, this.itemView);
        }
    }
}
