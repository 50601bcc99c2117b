/*
 * Runs the second step after profile completion: logs in again in the background with credentials
 * from AppPreferences, then closes the completion screen. CompleteInfoListener.onSuccess starts it
 * as task 1, and this class reaches the screen through that parent listener. A failure shows the
 * text from m2.obj in a confirmation dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.loader.LoaderCallback;

/**
 * Logs in again with the stored credentials and closes the screen on success
 */
class CompleteInfoFinishListener extends LoaderCallback {
  @Override
  public Message doInBackground() {
    Message m = null;
    // A password login is used when the stored type is blank or "ZHANGHAO", or when nothing is
    // stored under the login user's key; only otherwise does it send the third party login with
    // type, union id, nickname and avatar.
    AppPreferences preferences = AppPreferences.getInstance(parent.activity.activity);
    // Account users, or no stored third party login
    if (preferences.getLoginUserType().equals("") || 
        preferences.getLoginUserType().equals("ZHANGHAO") || 
        preferences.getStringByKey(preferences.getLoginUser()).equals("")) {
      AccountApi api = new AccountApi();
      // Both branches pass the value stored under the login user's name as the second credential.
      m = api.login(parent.activity.activity,
              preferences.getLoginUser(),
              preferences.getStringByKey(preferences.getLoginUser()));
    } else {
      // Third party services users
      AccountApi api = new AccountApi();
      m = api.loginThirdParty(parent.activity.activity,
              preferences.getLoginUser(),
              preferences.getStringByKey(preferences.getLoginUser()),
              preferences.getLoginUserType(),
              preferences.getUnionId(),
              preferences.getNickname(),
              preferences.getAvatar());
    }
    return m;
  }

  @Override
  public void onPostExecute() {
    // Dismiss the loading dialog
    if (parent.activity.loadingDialog != null) {
      // This also closes the dialog that CompleteInfoListener opened, since both reach the same
      // activity field.
      parent.activity.loadingDialog.close();
    }
  }

  @Override
  public void onFailure(Message m2) {
    String errorMessage = (String) m2.obj;
    ConfirmDialog2.show(parent.activity.activity, R.string.attention, errorMessage, R.string.ensure, null);
  }

  @Override
  public void onSuccess(Message m) {
    // Closes the completion screen only after the re-login succeeds.
    parent.activity.finish();
  }

  CompleteInfoFinishListener(CompleteInfoListener parent) {
    this.parent = parent;
  }

  final CompleteInfoListener parent;
}
