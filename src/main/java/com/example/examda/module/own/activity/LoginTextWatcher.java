/*
 * Keeps the login button in step with the input fields: after every edit it asks the login
 * activity to update the button, and the two other callbacks are empty.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    LoginTextWatcher(O01_UserLoginActivity activity){
        this.activity = activity;
    }
    final O01_UserLoginActivity activity;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
