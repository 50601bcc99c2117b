/*
 * Opens the login screen on every click, without first checking whether a user profile is already
 * stored.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    LoginClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.mContext, O01_UserLoginActivity.class));
    }
}
