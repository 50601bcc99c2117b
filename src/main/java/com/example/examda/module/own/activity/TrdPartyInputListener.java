/*
 * Stores the text result in bindingUrl and starts task 3 on the bind callback, which checks it
 * with verifyPassword and then continues with the chosen platform.
 */
package com.example.examda.module.own.activity;

import com.example.examda.view.callback.TextCallback;

class TrdPartyInputListener extends TextCallback {

  @Override
  public void onResult(String result) {
    activity.bindingUrl = result;
    activity.loader.startTask(3, activity.bindCallback);
  }

  TrdPartyInputListener(O19_TrdPartyBindActivity activity) {
    super();
    this.activity = activity;
  }

  final O19_TrdPartyBindActivity activity;
}
