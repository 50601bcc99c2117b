/*
 * Sets retryCount to 3, the WeChat choice TrdPartyBindListener reads after the password check,
 * then calls navigateAfterBind.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * Bind with WeChat
 */
class WechatBindClick implements View.OnClickListener {
  final O19_TrdPartyBindActivity activity;

  WechatBindClick(O19_TrdPartyBindActivity boundActivity) {
    this.activity = boundActivity;
  }

  @Override
  public void onClick(View v) {
    activity.retryCount = 3;
    activity.navigateAfterBind();
  }
}
