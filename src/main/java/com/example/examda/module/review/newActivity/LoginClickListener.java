/*
 * Opens the login screen from NR11_ScreenActivity; ScreenHandler attaches it to the confirm dialog
 * it shows when a failed request carries arg2 10001.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener implements View.OnClickListener {

    final ScreenHandler handler;

    LoginClickListener(ScreenHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.screenActivity.startActivity(new Intent(handler.screenActivity.activity, O01_UserLoginActivity.class));
    }

}
