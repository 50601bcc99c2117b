/*
 * Submit handler of the registration form. It compares the password and the confirmation, shows a
 * mismatch toast if they differ, and otherwise starts loader task 3, which RegisterTaskCallback
 * runs as the register request.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class RegisterConfirmClickListener implements View.OnClickListener {
    final O02_UserRegisterActivity activity;

    RegisterConfirmClickListener(O02_UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both sides are trimmed first, so "abc " and "abc" count as equal.
        if (!activity.passwordInput.getText().toString().trim().equals(activity.confirmInput.getText().toString().trim())) {
            ToastUtil.show(activity.activity, R.string.password_not_match);
        } else {
            activity.loader.execute(3, activity.callback);
        }
    }

}
