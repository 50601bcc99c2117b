package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * the click listener for the login in the error msg tip
 **/
class LoginActivityClickListener implements View.OnClickListener {
    final TabResponseListener owner;

    LoginActivityClickListener(TabResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.startActivity(new Intent(owner.activity, O01_UserLoginActivity.class));
    }
}
