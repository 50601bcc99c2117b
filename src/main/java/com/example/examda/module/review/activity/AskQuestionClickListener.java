/*
 * Handles the ask-question button: it records typeIndex 1 on the activity, then opens the question
 * dialog for a result if a user profile exists, or the login screen if not.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class AskQuestionClickListener implements View.OnClickListener {
    final R08_CurriculumAnsweringActivity activity;

    AskQuestionClickListener(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is set before the login check, so typeIndex stays 1 even when only the login screen
        // opens.
        activity.typeIndex = 1;
        if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
            // Uses request code 1, the same code used when answer details are opened.
            activity.startActivityForResult(new Intent(activity.activity,
                    DialogActivity.class), 1);
        } else {
            activity.startActivity(new Intent(activity.activity,
                    O01_UserLoginActivity.class));
        }
    }
}
