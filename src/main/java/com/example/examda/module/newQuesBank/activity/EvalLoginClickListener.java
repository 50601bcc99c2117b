/*
 * Confirm-button handler for the login prompt raised on code 10001 by
 * QuestEvaluationRequestCallback; it opens the login activity from the evaluation screen, which it
 * reaches through the callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class EvalLoginClickListener implements View.OnClickListener {

    final QuestEvaluationRequestCallback callback;

    EvalLoginClickListener(final QuestEvaluationRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.startActivity(new Intent(callback.activity.activity, O01_UserLoginActivity.class));
    }
}
