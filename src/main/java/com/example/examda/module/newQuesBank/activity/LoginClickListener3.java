/*
 * Opens the user login screen when the bound view is clicked, using the activity field of
 * NQ04_NewExActivity as the intent's context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener3 implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;

    LoginClickListener3(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void onClick(View view) {
        this.exActivity.startActivity(new Intent(this.exActivity.activity, O01_UserLoginActivity.class));
    }
}
