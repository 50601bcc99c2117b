/*
 * Click listener that starts the user login screen, reaching the activity through the
 * RecordOpenClickListener passed to its constructor.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginRedirectListener implements View.OnClickListener {
    final RecordOpenClickListener host;

    LoginRedirectListener(RecordOpenClickListener host) {
        this.host = host;
    }

    public void onClick(View view) {
        host.activity.startActivity(new Intent(host.activity.activity, O01_UserLoginActivity.class));
    }
}
