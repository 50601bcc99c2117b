/*
 * Listener whose click does nothing. The task callback passes it as the no-op handler of its
 * not-logged-in dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 空白
 */
class EmptyClickListener implements View.OnClickListener {
  final ChapterExerciseTaskCallback taskCallback;

  EmptyClickListener(ChapterExerciseTaskCallback taskCallback) {
    this.taskCallback = taskCallback;
  }

  @Override
  public void onClick(View v) {
  }
}
