/*
 * Click handler that closes the chapter screen's filter popup; the popup field must be set before
 * any click arrives.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 关闭弹窗
 */
class DismissClickListener implements View.OnClickListener {
  final NQ02_ChapterExerciseActivity activity;

  DismissClickListener(NQ02_ChapterExerciseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.popup.dismiss();
  }
}
