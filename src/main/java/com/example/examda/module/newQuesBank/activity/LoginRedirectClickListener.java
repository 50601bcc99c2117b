/*
 * Dialog button listener created by ActionClickListener; a click opens the user login screen
 * through the owner's activity field, since this class keeps no activity of its own.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginRedirectClickListener implements View.OnClickListener {

    final ActionClickListener owner;

    LoginRedirectClickListener(ActionClickListener c) {
        this.owner = c;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity.activity, O01_UserLoginActivity.class));
    }
}
