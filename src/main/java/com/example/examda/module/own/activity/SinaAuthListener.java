/*
 * a(Bundle) builds an a_2 from the bundle, stores its b() and c() values in sinaUserInfo and
 * qqUserInfo with the tag "sinawb", and starts bind task 1. The other two a methods only show a
 * toast: the error's message or auth canceled.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;
import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.a.d;
import com.sina.weibo.sdk.b.c;

/**
 * Receives the Sina Weibo authorization result and binds the account with it.
 */
class SinaAuthListener implements d {

  @Override
  public void a(c e) {
    ToastUtil.showText(activity.activity, e.getMessage());
  }

  @Override
  public void a(Bundle values) {
    a_2 accessToken = a_2.a(values);
    // These are the same openid and token slots the QQ and WeChat flows fill for bind task 1.
    activity.sinaUserInfo = accessToken.b();
    activity.qqUserInfo = accessToken.c();
    // Bind the account
    activity.wechatUserInfo = "sinawb";
    activity.loader.startTask(1, activity.bindCallback);
  }

  @Override
  public void a() {
    ToastUtil.showResource(activity.activity, R.string.auth_canceled);
  }

  SinaAuthListener(O19_TrdPartyBindActivity activity) {
    this.activity = activity;
  }

  final O19_TrdPartyBindActivity activity;
}
