/*
 * Opens the user login screen when the login button of the login-expired dialog shown by
 * QuestNoteTaskCallback.onFailure is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener9 implements View.OnClickListener {

    final QuestNoteTaskCallback callback;

    LoginClickListener9(QuestNoteTaskCallback callback){
        this.callback=callback;
    }

    public void onClick(View view) {
        Intent i = new Intent(callback.activity.activity,O01_UserLoginActivity.class);
        callback.activity.startActivity(i);
    }
}
