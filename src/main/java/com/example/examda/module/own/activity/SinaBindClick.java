/*
 * Sets retryCount to 1, the Sina Weibo choice TrdPartyBindListener reads after the password check,
 * then calls navigateAfterBind.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * Bind with Sina Weibo
 */
class SinaBindClick implements View.OnClickListener {
  final O19_TrdPartyBindActivity activity;

  SinaBindClick(O19_TrdPartyBindActivity boundActivity) {
    this.activity = boundActivity;
  }

  @Override
  public void onClick(View v) {
    activity.retryCount = 1;
    activity.navigateAfterBind();
  }
}
