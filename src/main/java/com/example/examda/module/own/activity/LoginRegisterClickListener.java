/*
 * Click handler on the login screen that opens the registration screen, using the login activity's
 * own activity context for the new Intent.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener{

    final O01_UserLoginActivity activity;

    LoginRegisterClickListener(O01_UserLoginActivity outer){
        activity=outer;
    }

    @Override
    public void onClick(View v) {

        //跳到注册
        activity.startActivity(new Intent(activity.activity,O02_UserRegisterActivity.class));
    }
}
