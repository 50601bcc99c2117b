/*
 * After every edit to a watched registration field it calls updateSubmitButton on the activity, so
 * the submit button's state follows the input; the other two TextWatcher callbacks do nothing.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterSecondTextWatcher implements TextWatcher {
    final O02_UserRegisterActivity activity;

    RegisterSecondTextWatcher(O02_UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }

}
