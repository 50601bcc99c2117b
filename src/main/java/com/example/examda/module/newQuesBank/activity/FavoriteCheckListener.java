/*
 * Handles a check box in the settings popup. While modeBox is unchecked, the new state is saved as
 * the sound setting. When the state differs from showOptionB, the options of the visible page are
 * redrawn. The question comes from filteredQuestions in review mode if the index fits, and
 * otherwise from questionList; missing data falls back to empty strings.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.examda.module.newQuesBank.model.Question;

class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NQ04_NewExActivity exActivity;
    private final CheckBox modeBox;

    FavoriteCheckListener(NQ04_NewExActivity exActivity, CheckBox modeBox) {
        this.exActivity = exActivity;
        this.modeBox = modeBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When modeBox is checked the preference is left as it is, so only the redraw below can
        // happen.
        if (!this.modeBox.isChecked()) {
            this.exActivity.appManager.setSoundEnabled(this.exActivity.activity, isChecked);
        }
        if (isChecked != this.exActivity.showOptionB) {
            Question question;
            View currentView;
            String userAnswer;
            String answer;
            String examId;
            if (this.exActivity.pagerController != null) {
                currentView = this.exActivity.pagerController.getCurrentView();
            } else {
                currentView = null;
            }
            // Falls back to questionList when review mode is off, the filtered list is null, or
            // currentIndex is past its end.
            if (!this.exActivity.reviewMode || this.exActivity.filteredQuestions == null || this.exActivity.currentIndex >= this.exActivity.filteredQuestions.size()) {
                if (this.exActivity.questionList != null) {
                    question = (Question) this.exActivity.questionList.get(this.exActivity.currentIndex);
                } else {
                    question = null;
                }
            } else {
                question = (Question) this.exActivity.filteredQuestions.get(this.exActivity.currentIndex);
            }
            if (question != null) {
                userAnswer = question.getUserAnswer();
            } else {
                userAnswer = "";
            }
            if (question != null) {
                answer = question.getAnswer();
            } else {
                answer = "";
            }
            if (question != null) {
                examId = question.getExamId();
            } else {
                examId = "";
            }
            if (currentView != null) {
                this.exActivity.refreshOptions(currentView, userAnswer, answer, examId, false, false);
            }
        }
    }
}
