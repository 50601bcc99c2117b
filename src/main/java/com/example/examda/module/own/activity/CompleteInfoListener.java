/*
 * Submits the profile completion form in the background and, when the server accepts it, saves the
 * new login details and starts a re-login. Tab 1 sends nickname and age through setAccountInfo.
 * Any other tab sends email and address through completeInfo, adding a fresh 15-character nonce
 * and, when one is stored, the third party login type, id and token. onSuccess writes the user
 * name into the profile and preferences, switches the stored type to "ZHANGHAO", and hands over to
 * CompleteInfoFinishListener as task 1.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.model.UserInfo;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.loader.LoaderCallback;
import com.ruking.library.core.util.ToastUtil;

/**
 * Listener class for accomplish user information
 */
class CompleteInfoListener extends LoaderCallback {
  @Override
  public Message doInBackground() {
    Message m = null;
    if (activity.selectedTab == 1) {
      AccountApi api = new AccountApi();
      m = api.setAccountInfo(activity.activity, activity.nicknameEdit.getText().toString(),
              activity.ageEdit.getText().toString());
    } else {
      String accessToken = "";
      String openId = "";
      String loginType = "";
      AppPreferences preferences = AppPreferences.getInstance(activity.activity);
      // Third party values are filled only when a type other than "" and "ZHANGHAO" is stored and
      // a value exists under the login user's key; otherwise all three go out as empty strings.
      if (!preferences.getLoginUserType().equals("") && 
          !preferences.getLoginUserType().equals("ZHANGHAO") &&
          !preferences.getStringByKey(preferences.getLoginUser()).equals("")) {
        // Logged in with a third party account
        loginType = preferences.getLoginUserType();
        // For "wechat" the union id is sent as openId; other types send the login user name.
        openId = loginType.equals("wechat") ? preferences.getUnionId() : preferences.getLoginUser();
        accessToken = preferences.getStringByKey(preferences.getLoginUser());
      }
      AccountApi api = new AccountApi();
      // A new random 15-character nonce is made for each submission.
      String nonce = StringUtils.randomString(15);

      m = api.completeInfo(activity.activity, activity.emailEdit.getText().toString(), activity.addressEdit.getText()
              .toString(), openId, accessToken, loginType, nonce);
    }
    return m;
  }

  /**
   * There is no onPostExecute here: a failure closes the dialog in onFailure, while after success
   * it stays up through the re-login until CompleteInfoFinishListener.onPostExecute closes it.
   */
  @Override
  public void onPreExecute() {
    // Initialize the dialog
    activity.loadingDialog = new LoadingDialog(activity.activity, activity.getString(R.string.processing), false);
  }

  @Override
  public void onFailure(Message m2) {
    // Dismiss the loading dialog
    if (activity.loadingDialog != null) {
      activity.loadingDialog.close();
    }
    String errorMessage = (String) m2.obj;
    ConfirmDialog2.show(activity.activity, R.string.attention, errorMessage, R.string.ensure, null);
  }

  @Override
  public void onSuccess(Message m) {
    // Only a result whose what equals 151585172 updates anything; any other value stores nothing
    // and starts no re-login.
    if (m.what == 151585172) {
      String message = (String) m.obj;
      ToastUtil.showText(activity.activity, message);

      UserInfo userInfo = activity.appManager.getUserProfile(activity.activity);
      if (userInfo != null) {
        // Store the new account details
        String userName;
        String phone;
        // Tab 0 takes email and address and tab 1 takes nickname and age, the same pairs
        // doInBackground sent for those tabs.
        if (activity.selectedTab == 0) {
          userName = activity.emailEdit.getText().toString();
          phone = activity.addressEdit.getText().toString();
        } else {
          userName = activity.nicknameEdit.getText().toString();
          phone = activity.ageEdit.getText().toString();
        }
        userInfo.setUserName(userName);
        userInfo.setUpdatePwd(true);
        activity.appManager.saveUserProfile(activity.activity, userInfo, false);
        AppPreferences preferences = AppPreferences.getInstance(activity.activity);
        preferences.setLoginUser(userName);
        preferences.setLoginInfo(userName, phone);
        // Setting the type to "ZHANGHAO" sends CompleteInfoFinishListener down its password login
        // branch.
        preferences.setLoginUserType("ZHANGHAO");

        // Log in again with the stored credentials
        activity.loader.startTask(1, new CompleteInfoFinishListener(this));
      }
    }
  }

  CompleteInfoListener(O20_CompleteInfoActivity activity) {
    this.activity = activity;
  }

  final O20_CompleteInfoActivity activity;
}
