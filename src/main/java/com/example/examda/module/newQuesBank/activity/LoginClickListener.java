/*
 * Click handler from the not-logged-in dialog that opens the user login screen. It reaches the
 * activity through the task callback that created it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 登陆
 */
class LoginClickListener implements View.OnClickListener {
  final ChapterExerciseTaskCallback taskCallback;

  LoginClickListener(ChapterExerciseTaskCallback taskCallback) {
    this.taskCallback = taskCallback;
  }

  @Override
  public void onClick(View v) {
    taskCallback.activity.startActivity(new Intent(taskCallback.activity.activity, O01_UserLoginActivity.class));
  }
}
