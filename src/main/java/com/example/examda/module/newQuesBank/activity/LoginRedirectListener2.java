/*
 * Opens the user login screen, used as the confirm action of the dialog raised when a request
 * fails with arg2 10001; it reaches the activity through the stored load callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginRedirectListener2 implements View.OnClickListener {
    final ErrorQuestLoadCallback parent;

    LoginRedirectListener2(ErrorQuestLoadCallback errorQuestLoadCallback) {
        this.parent = errorQuestLoadCallback;
    }

    public void onClick(View v) {
        parent.activity.startActivity(new Intent(parent.activity.activity,O01_UserLoginActivity.class));
    }
}
