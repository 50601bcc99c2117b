/*
 * Fetches WeChat user info in the background with the token held by appManager, then stores its
 * unionid and access_token on the bind screen with the tag "wechat" and starts bind task 1.
 * onPostExecute clears the stored token, so a later run does not send the same one again. A
 * failure shows the text from m2.obj in a confirmation dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.loader.LoaderCallback;

import java.util.Map;

class WechatBindListener extends LoaderCallback {
  @Override
  public Message doInBackground() {
    AccountApi api = new AccountApi();
    return api.getWechatUserInfo(activity.activity, activity.appManager.getToken(), false);
  }

  @Override
  public void onPreExecute() {
    // Show a loading dialog
    activity.loadingDialog =
        new LoadingDialog(activity.activity, R.string.get_wechat_user_info, false);
  }

  /**
   * The loading dialog from onPreExecute is closed before the token is cleared; bind task 1 opens
   * its own dialog.
   */
  @Override
  public void onPostExecute() {
    // Dismiss loading dialog
    activity.loadingDialog.close();
    // Remove the authorized code
    activity.appManager.setToken((String) null);
  }

  @Override
  public void onFailure(Message m2) {
    String errorMessage = (String) m2.obj;
    ConfirmDialog2.show(activity.activity, R.string.attention, errorMessage, R.string.ensure, null);
  }

  @Override
  public void onSuccess(Message m) {
    @SuppressWarnings("unchecked")
    Map<String, String> map = (Map<String, String>) m.obj;
    // unionid goes in the openid slot and access_token in the token slot, the same slots the QQ
    // and Sina Weibo flows fill.
    activity.sinaUserInfo = map.get("unionid");
    activity.qqUserInfo = map.get("access_token");
    // Bind the account
    activity.wechatUserInfo = "wechat";
    activity.loader.startTask(1, activity.bindCallback);
  }

  WechatBindListener(O19_TrdPartyBindActivity activity) {
    this.activity = activity;
  }

  final O19_TrdPartyBindActivity activity;
}
