/*
 * Click handler that hands every click to the activity's back handling, so a button behaves like
 * the system back key.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 返回
 */
class BackClickListener implements View.OnClickListener {
  final NQ01_NewQuestionDbActivity activity;

  BackClickListener(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
