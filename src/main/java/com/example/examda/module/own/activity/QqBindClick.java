/*
 * Sets retryCount to 2, the QQ choice TrdPartyBindListener reads after the password check, then
 * calls navigateAfterBind.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * Bind with QQ
 */
class QqBindClick implements View.OnClickListener {
  final O19_TrdPartyBindActivity activity;

  QqBindClick(O19_TrdPartyBindActivity boundActivity) {
    this.activity = boundActivity;
  }

  @Override
  public void onClick(View v) {
    activity.retryCount = 2;
    activity.navigateAfterBind();
  }
}
