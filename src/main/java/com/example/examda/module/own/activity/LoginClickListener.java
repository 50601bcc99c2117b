/*
 * Handles the login button: it rejects an empty account or password with a toast and otherwise
 * starts task 1 with the screen's shared callback.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.ruking.library.core.util.ToastUtil;

/**
 * Submit information for login
 */
class LoginClickListener implements View.OnClickListener {

  @Override
  public void onClick(View view) {
    // Verify user inputs
    if (activity.accountInput.length() <= 0) {
      // Each field's hint doubles as the toast prompt; the account is checked first, so a click
      // shows at most one toast.
      ToastUtil.showText(activity.activity, activity.accountInput.getHint().toString());
    } else if (activity.passwordInput.length() <= 0) {
      ToastUtil.showText(activity.activity, activity.passwordInput.getHint().toString());
    } else {
      activity.pendingRequest = 0;
      activity.loader.startTask(1, activity.callback);
    }
  }

  LoginClickListener(O01_UserLoginActivity activity) {
    super();
    this.activity = activity;
  }

  final O01_UserLoginActivity activity;
}
