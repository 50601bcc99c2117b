/*
 * Cancel-button handler for the login prompt shown by QuestEvaluationRequestCallback.onError;
 * clicking it runs no code of its own.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class EvalDialogCancelListener implements View.OnClickListener {

    final QuestEvaluationRequestCallback callback;

    EvalDialogCancelListener(final QuestEvaluationRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        // empty
    }
}
