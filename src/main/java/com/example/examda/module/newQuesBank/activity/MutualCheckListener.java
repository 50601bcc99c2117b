/*
 * Reacts to a check box whose state is compared with hideAnswer. Checking it clears and disables
 * two other boxes. Unchecking it enables them again and restores their states from the saved
 * notify and sound settings. When the new state differs from hideAnswer, the options of the
 * visible page are redrawn for the current question.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.examda.module.newQuesBank.model.Question;

class MutualCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NQ04_NewExActivity exActivity;
    private final CheckBox firstBox;
    private final CheckBox secondBox;

    MutualCheckListener(NQ04_NewExActivity exActivity, CheckBox firstBox, CheckBox secondBox) {
        this.exActivity = exActivity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Question question;
        View currentView;
        String userAnswer;
        String answer;
        String examId;
        if (isChecked) {
            this.firstBox.setChecked(false);
            this.secondBox.setChecked(false);
            this.firstBox.setEnabled(false);
            this.secondBox.setEnabled(false);
        } else {
            this.firstBox.setEnabled(true);
            this.secondBox.setEnabled(true);
            // The earlier states are read back from the stored notify and sound settings, because
            // the boxes themselves were cleared when this one was checked.
            this.firstBox.setChecked(this.exActivity.appManager.isNotifyEnabled(this.exActivity.activity));
            this.secondBox.setChecked(this.exActivity.appManager.isSoundEnabled(this.exActivity.activity));
        }
        // hideAnswer is not changed here; PopupDismissListener2 writes it when the popup closes.
        // This comparison only decides whether the page needs redrawing now.
        if (isChecked != this.exActivity.hideAnswer) {
            if (this.exActivity.pagerController != null) {
                currentView = this.exActivity.pagerController.getCurrentView();
            } else {
                currentView = null;
            }
            // Same question lookup as in FavoriteCheckListener: the filtered list in review mode
            // if the index fits, otherwise questionList.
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
