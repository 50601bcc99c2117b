/*
 * Opens the password retrieval screen from the login screen, with no extras and no result
 * expected.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener implements android.view.View.OnClickListener {
    final O01_UserLoginActivity owner;

    ForgotPasswordClickListener(O01_UserLoginActivity o01_userloginactivity) {
        owner = o01_userloginactivity;
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(new Intent(owner.activity, O03_RetrievePasswordActivity.class));
    }
}
