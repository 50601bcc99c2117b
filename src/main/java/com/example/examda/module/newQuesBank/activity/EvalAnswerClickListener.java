/*
 * Click handler on the evaluation screen that records the nickname of the selected comment and
 * resets selectedValue to "0". It then opens the reply dialog for a user with a profile (request
 * code 0), or the login screen otherwise.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class EvalAnswerClickListener implements View.OnClickListener {

    final NQ24_QuestEvaluationActivity activity;

    EvalAnswerClickListener(final NQ24_QuestEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // This guard is needed because selectedPosition indexes items; with a null or empty list,
        // pagerId keeps its previous value.
        if (activity.items != null && activity.items.size() > 0) {
            activity.pagerId = activity.items.get(activity.selectedPosition).getNickName();
        }
        // QuestEvaluationRequestCallback prefixes the text with "@" + pagerId only when
        // selectedValue is neither "0" nor empty, so "0" posts a plain answer.
        activity.selectedValue = "0";
        if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
            final Intent intent1 = new Intent(activity.activity, NQ26_DialogActivity.class);
            activity.startActivityForResult(intent1, 0);
        } else {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        }

    }
}
