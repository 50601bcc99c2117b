/*
 * Handles the result passed to a(Object): a non-empty JSON object has its openid and access_token
 * stored on the bind screen with the tag "qq", and then bind task 1 starts. A null or empty
 * result, and both other a methods, only show the auth-canceled toast, with the variant taking d
 * appending its c field.
 */
package com.example.examda.module.own.activity;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

import org.json.JSONObject;

class QqAuthListener implements b {

  @Override
  public void a(Object response) {
    if (null == response) {
      ToastUtil.showResource(activity.activity, R.string.auth_canceled);
    } else {
      JSONObject jsonResponse = (JSONObject) response;
      // An empty JSON object counts as a cancel, the same as a null response.
      if (null != jsonResponse && jsonResponse.length() == 0) {
        ToastUtil.showResource(activity.activity, R.string.auth_canceled);
      } else {
        bindFromJson((JSONObject) response);
      }
    }
  }

  /**
   * The fields are reused across platforms: sinaUserInfo gets the openid, qqUserInfo the token,
   * and wechatUserInfo the tag that bind task 1 sends and that onSuccess uses to pick the row to
   * update; optString yields an empty string for a missing key.
   */
  protected void bindFromJson(JSONObject data) {
    activity.sinaUserInfo = data.optString("openid");
    activity.qqUserInfo = data.optString("access_token");
    activity.wechatUserInfo = "qq";
    activity.loader.startTask(1, activity.bindCallback);
  }

  @Override
  public void a(d e) {
    ToastUtil.showText(activity.activity, activity.getString(R.string.auth_canceled) + e.c);
  }

  @Override
  public void a() {
    ToastUtil.showText(activity.activity, activity.getString(R.string.auth_canceled));
  }

  QqAuthListener(O19_TrdPartyBindActivity activity) {
    this.activity = activity;
  }

  final O19_TrdPartyBindActivity activity;
}
